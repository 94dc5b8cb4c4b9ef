/*
 * Starts the ADMobGen SDK with a fixed app id and the three platform names, measures how long
 * initSdk takes and logs that time; the public static flags beside it are plain shared settings
 * with no logic of their own here.
 */
package com.priritro.zsgj.thirdparty.admob;

import android.content.Context;
import android.util.Log;

import cn.admob.admobgensdk.common.ADMobGenSDK;
import cn.admob.admobgensdk.entity.ADMobGenSdkConfig;

public class AdMobInit {



    private static final String[] PLATFORMS = new String[]{ "AdMob" , "gdt" , "toutiao" };

    private static final String APP_ID = "YOUR_ADMOB_APP_ID";

    public static boolean showClose;
    public static int adIndex;
    public static boolean horDrawVod;
    public static boolean customDrawVod;


    public static boolean gdtBanner2 = true;


    public static void init (Context app) {
        long start = System.currentTimeMillis();
        ADMobGenSDK.instance().initSdk(app,
                new ADMobGenSdkConfig.Builder()
                        .appId(APP_ID)
                        .platforms(PLATFORMS)
                        .build());
        long end = System.currentTimeMillis();
        // Elapsed wall-clock milliseconds, logged at error level under the ADMobGen_Log tag.
        Log.e("ADMobGen_Log", "init sdk need time : " + (end - start) + "ms");
    }


}
