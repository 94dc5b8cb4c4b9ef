// Stand-in for Tencent MTA (not served): page visits are logged when debugging is on; nothing is sent.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "MTA";

    public static void onResume(Context context) {
        if (StatConfig.isDebugEnable()) {
            Log.d(TAG, "onResume " + context.getClass().getSimpleName());
        }
    }

    public static void onPause(Context context) {
        if (StatConfig.isDebugEnable()) {
            Log.d(TAG, "onPause " + context.getClass().getSimpleName());
        }
    }
}
