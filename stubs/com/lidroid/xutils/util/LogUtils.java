// Stand-in for xUtils 2 (not served): logs to android.util.Log under the caller's class name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] is tag(), [1] the LogUtils method, [2] its caller
        if (trace.length > 2) {
            String cls = trace[2].getClassName();
            // Class.method only, whereas xUtils also appends the caller's line number.
            return cls.substring(cls.lastIndexOf('.') + 1) + "." + trace[2].getMethodName();
        }
        return "LogUtils";
    }

    public static void e(String msg) {
        Log.e(tag(), msg);
    }
}
