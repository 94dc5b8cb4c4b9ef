/*
 * Starts the shared test server once, then drives three reporting paths and judges each only by
 * the log lines Robolectric captures, polling with TestServer.waitUntil until the expected message
 * shows up. The device-log and device-info tests look for the request URL followed by the parse
 * message, then assert that the server-error message never followed that same URL. The banner test
 * builds a real ViewPager with a third-party ad page and waits for the event report line.
 */
package com.priritro.zsgj.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.net.url.AnalysisModule;
import com.priritro.zsgj.base.net.url.LogModule;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.module.ad.AdAdapter;
import com.priritro.zsgj.service.UserCenter;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** Logs to the server: the device log of the app's start, a new device's details and the ad SDK's events. */
@RunWith(RobolectricTestRunner.class)
public class LogRequestTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Matches a substring of each captured message, ignoring tag and level, and returns false when
     * nothing has been logged.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDeviceLogIsTakenByTheServer() {
        LogRequest.logDevice();
        String url = LogModule.logDevice.getUrl();
        // Prefixing the URL ties the log line to this request, so responses to other requests
        // cannot end the wait.
        TestServer.waitUntil(() -> logged(url + "解析返回数据"));
        assertFalse(logged(url + "服务器数据错误"));
    }

    @Test
    public void aDeviceNewToTheServerSendsItsDetails() {
        // The device is made to look new by giving it an ANDROID_ID of its own and clearing stored
        // user data before initialSession runs with a null argument.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "new-device-13");
        UserCenter.getInstance().clearUserData();
        UserCenter.getInstance().initialSession(null);
        String url = AnalysisModule.SEND_DEVICE_INFO.getUrl();
        TestServer.waitUntil(() -> logged(url + "解析返回数据"));
        assertFalse(logged(url + "服务器数据错误"));
    }

    @Test
    public void aThirdPartyBannerWithoutAnAdKeepsItsPictureAndReportsTheFailure() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new AdAdapter(host, Collections.singletonList(ThirdPartyAdBuilder.buildMainPageAd())));
        host.setContentView(pager);
        // Draining the main looper lets the adapter create its page and begin loading the ad
        // before the wait starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the ad SDK's stand-in has no ad: the failure (event 3) of the home banner (2) is reported
        TestServer.waitUntil(() -> logged("2 : 3 事件上报成功"));
        // No ad replaced the built-in picture, so it must still be visible after the failure.
        assertEquals(View.VISIBLE, pager.findViewById(R.id.admob_default_img).getVisibility());
    }
}
