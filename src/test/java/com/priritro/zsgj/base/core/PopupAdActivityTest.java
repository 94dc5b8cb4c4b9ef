package com.priritro.zsgj.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.other.WebAdActivity;
import com.priritro.zsgj.service.AdManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real-time screen's own ads: the floating button of its slot (1) and the ad of the station shown. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theRealTimeScreenShowsItsFloatingAdAndItsStationsAd() {
        // fetched at the app's start (InitialHelper)
        AdManager ads = AdManager.getInstance(RuntimeEnvironment.getApplication());
        ads.requestAd();
        ads.requestBusAd();
        // Both requests answer asynchronously, so the screen is built only after one
        // floating-window ad and at least one bus ad are cached; built earlier, it would have no
        // ads to show.
        TestServer.waitUntil(() -> ads.getFloatWindow().size() == 1 && !TXCommonCacheManager.getInstance().getBusAds().isEmpty());

        RealDisplayActivity real = Robolectric.buildActivity(RealDisplayActivity.class,
                new Intent().putExtra(RealDisplayActivity.LINE_ID, 10).putExtra(RealDisplayActivity.STATION_NO, 4)).setup().get();
        // Drains tasks posted during setup so the floating button's visibility is read after they
        // have run.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView floating = real.findViewById(R.id.iv_suspend_window);
        assertEquals(View.VISIBLE, floating.getVisibility());
        floating.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0.5f, real.getWindow().getAttributes().alpha, 0);
        popup.getContentView().performClick();
        assertEquals(1f, real.getWindow().getAttributes().alpha, 0);

        // 中心广场 has a station ad, which opens its page
        real.findViewById(R.id.iv_real_ad_container).performClick();
        Intent open = shadowOf(real).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(8, ((Ad) open.getSerializableExtra(WebAdActivity.KEY_AD)).getId());
    }
}
