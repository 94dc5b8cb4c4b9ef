// Stand-in for the ADMobGen ad SDK (not served): keeps the init config; no ad network behind it.
package cn.admob.admobgensdk.common;

import android.content.Context;

import cn.admob.admobgensdk.entity.ADMobGenSdkConfig;

public class ADMobGenSDK {

    private static final ADMobGenSDK INSTANCE = new ADMobGenSDK();

    private ADMobGenSdkConfig config;

    public static ADMobGenSDK instance() {
        return INSTANCE;
    }

    public void initSdk(Context context, ADMobGenSdkConfig config) {
        this.config = config;
    }

    /** Why no ad can be had: the reason each ad view reports to its listener. */
    public static String noAdReason() {
        return INSTANCE.config == null ? "ad sdk not initialised" : "no ad: ad service not available";
    }
}
