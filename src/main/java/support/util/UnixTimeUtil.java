/*
 * Formats int Unix timestamps given in seconds as date or time strings; every formatter first
 * converts to milliseconds through toMicroTime.
 */
package support.util;

import java.text.SimpleDateFormat;

public class UnixTimeUtil {
    public static String toDate(int unixTime) {
        // A new SimpleDateFormat is built on each call and formats in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = format.format(Long.valueOf(toMicroTime(unixTime)));
        return date;
    }

    public static String toDateTime(int unixTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String date = format.format(Long.valueOf(toMicroTime(unixTime)));
        return date;
    }

    public static String toDateDay(int unixTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(Long.valueOf(toMicroTime(unixTime)));
        return date;
    }

    public static String toSimpleDate(int unixTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String date = format.format(Long.valueOf(toMicroTime(unixTime)));
        return date;
    }

    public static int getTime() {
        // Truncates the current milliseconds to whole seconds, matching the int second values the
        // other methods take.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String toTime(int unixTime) {
        return DateFormatUtil.timeToString(toMicroTime(unixTime),"HH:mm");
    }

    public static long toMicroTime(int unixTime){
        // The 1000L literal makes the multiplication happen in long; in int arithmetic,
        // 1,700,000,000 × 1000 would overflow.
        return  unixTime * 1000L;
    }

}
