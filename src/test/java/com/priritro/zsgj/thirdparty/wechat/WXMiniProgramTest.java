/*
 * Parses a mini program config from JSON and launches it where WeChat is not installed. It expects
 * a toast and a store intent for WeChat's package, started through the application context.
 */
package com.priritro.zsgj.thirdparty.wechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.json.my.GSON;

@RunWith(RobolectricTestRunner.class)
public class WXMiniProgramTest {

    /** The home grid's mini program item (jump method 3) where WeChat is not installed: the store opens on WeChat. */
    @Test
    public void miniProgramWithoutWechatSendsTheUserToTheStore() {
        // Only id, path and type are given; GSON.parseObject maps them onto WXMiniProgramConfig.
        String extra = "{\"id\":\"gh_000000000001\",\"path\":\"pages/index\",\"type\":0}";
        WXMiniProgram.launchMiniProgram(GSON.parseObject(extra, WXMiniProgram.WXMiniProgramConfig.class));

        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.tencent.mm", store.getDataString());
    }
}
