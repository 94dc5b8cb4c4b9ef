/*
 * Formats epoch-millisecond times with SimpleDateFormat in the device's default locale and time
 * zone. A new formatter is built on each call, so calls from several threads never share one.
 */
package support.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateFormatUtil {

    /**
     * 把毫秒时间按 pattern 格式化, 例如 "yyyy-MM-dd HH:mm"
     */
    public static String timeToString(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * 今天的日期, 格式 yyyy-MM-dd
     */
    public static String getTime() {
        return timeToString(System.currentTimeMillis(), "yyyy-MM-dd");
    }
}
