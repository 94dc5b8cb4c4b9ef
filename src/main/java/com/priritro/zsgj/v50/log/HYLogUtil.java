/*
 * Wraps the Logger library for console logging and forwards errors to Bugly. init installs an
 * Android log adapter with a compact pretty format under the LOG tag and should run before the
 * helpers are used. The error helpers write to Logger and to BuglyLog. e(Throwable) also reports
 * exceptions that have no message to Bugly as caught exceptions.
 */
package com.priritro.zsgj.v50.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class HYLogUtil {

    /**
     * Read once by init when the format is built, so changing it afterwards does not retag the
     * installed adapter.
     */
    public static String LOG = "ZSQC_LOG";

    /**
     * 初始化日志框架
     */
    public static void init() {
        // A failure while building or adding the adapter is printed and swallowed, so startup
        // continues.
        try {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                    .methodCount(1)         // (Optional) How many method line to show. Default 2
                    .methodOffset(1)        // (Optional) Skips some method invokes in stack trace. Default 5
                    .tag(LOG)   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void d(String message) {
        Logger.d(message);
    }

    public static void v(String message) {
        Logger.v(message);
    }

    /**
     * Null objects are skipped instead of printed.
     */
    public static void v(Object obj) {
        if (obj != null) {
            Logger.v(obj.toString());
        }
    }

    public static void e(String message) {
        Logger.e(message);
        // Also written to BuglyLog under a fixed tag.
        BuglyLog.e("BuglyLogError", message);
    }

    public static void i(String label, String message) {
        Logger.i(label + " : " + message);
    }

    public static void d(String label, String message) {
        Logger.e(label + " : " + message);
    }

    public static void e(String label, String message) {
        Logger.e(label + " : " + message);
        BuglyLog.e(label, message);
    }

    /**
     * A null throwable is ignored. With a message, only the message goes to Logger. Without one,
     * toString is logged through e(String), which also reaches BuglyLog, and the exception is
     * posted to Bugly as caught.
     */
    public static void e(Throwable e) {
        if (e != null) {
            if (e.getMessage() != null) {
                Logger.e(e.getMessage());
            } else {
                e("错误原因为NULL:" + e.toString());
                CrashReport.postCatchedException(e);   //对捕获的异常上报到Bugly
            }

        }
    }

    public static void w(String message) {
        Logger.w(message);
    }
}
