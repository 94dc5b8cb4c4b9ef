/*
 * Initializes the ad SDK with a fixed app id and a list of ad platform names, then logs how long
 * that took. The public static fields are shared settings for other code; init neither reads nor
 * writes them.
 */
package com.dornerel.zsqc.admob;

import android.content.Context;
import android.util.Log;

import cn.admob.admobgensdk.common.ADMobGenSDK;
import cn.admob.admobgensdk.entity.ADMobGenSdkConfig;

/**
 * 初始化admob
 */
public class AdMobInit {

    private static final String APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String[] PLATFORMS = {"AdMob", "gdt", "toutiao", "baidu", "inmobi", "mobvsita"};

    public static int adIndex;
    public static boolean showClose;
    public static boolean horDrawVod;
    public static boolean customDrawVod;

    /**
     * Starts true, while the other flags start at Java defaults of false and 0.
     */
    public static boolean gdtBanner2 = true;

    public static void init(Context context) {
        long l = System.currentTimeMillis();
        ADMobGenSDK.instance()
                .initSdk(context,
                        new ADMobGenSdkConfig.Builder()
                                .appId(APP_ID)
                                .platforms(PLATFORMS)
                                .build());

        // The elapsed time covers only building the config and the initSdk call.
        Log.e("ADMobGen_Log", "init sdk need time : " + (System.currentTimeMillis() - l) + "ms");
    }

}
