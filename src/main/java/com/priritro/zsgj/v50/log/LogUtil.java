/*
 * Wraps the Logger library with one tag and also sends error-level messages to Bugly. init must
 * run first to register the formatted Android adapter. The tagged i and d overloads log at error
 * level, with the tag folded into the message.
 */
package com.priritro.zsgj.v50.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class LogUtil {
    public static String LOG = "ZSQC_LOG";

    public static void init() {
        try {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)  // Whether to show thread info or not
                    .methodCount(1)         // How many method line to show
                    .methodOffset(1)        // Hides internal method calls up to offset
                    .tag(LOG)   // Global tag for every log
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String info) {
        Logger.d(info);
    }

    public static void v(String info) {
        Logger.v(info);
    }

    public static void v(Object info) {
        if (info != null) {
            Logger.v(info.toString());
        }
    }

    public static void e(String info) {
        Logger.e(info);
        BuglyLog.e("BuglyLogError", info);
    }

    public static void i(String tag, String info) {
        Logger.e(tag + " : " + info);
    }

    public static void d(String tag, String info) {
        Logger.e(tag + " : " + info);
    }

    public static void e(String tag, String info) {
        Logger.e(tag + " : " + info);
        BuglyLog.e(tag, info);
    }

    /**
     * Null is ignored. A throwable with a message logs just that message. One without a message
     * logs its toString through e(String), which also reaches BuglyLog, and is reported to Bugly
     * as a caught exception.
     */
    public static void e(Throwable tr) {
        if (tr == null) {
            return;
        }
        if (tr.getMessage() != null)
            Logger.e(tr.getMessage());
        else {
            LogUtil.e("错误原因为NULL:" + tr.toString());
            CrashReport.postCatchedException(tr); // bugly会将这个throwable上报
        }
    }

    public static void w(String info) {
        Logger.w(info);
    }
}
