// Stand-in for the Baidu map SDK (not served): initialising keeps the application context for the map's bitmaps.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        if (context != null) sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context kept by initialize (or by the first MapView), null before either. */
    public static Context getContext() {
        return sContext;
    }
}
