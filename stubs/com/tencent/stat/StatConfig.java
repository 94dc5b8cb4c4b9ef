// Stand-in for Tencent MTA (not served): keeps the statistics settings; nothing is sent.
package com.tencent.stat;

public class StatConfig {
    private static boolean debugEnable;
    private static boolean autoExceptionCaught = true;
    private static String preferencesFileName;
    private static StatReportStrategy sendStrategy = StatReportStrategy.APP_LAUNCH;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        // Only stored: nothing here catches uncaught exceptions, whereas MTA catches them while
        // this is on.
        autoExceptionCaught = caught;
    }

    public static void setMTAPreferencesFileName(String name) {
        preferencesFileName = name;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        sendStrategy = strategy;
    }
}
