/*
 * Turns raw distance and second counts into short Chinese display strings.
 */
package support.util;

public class FormatUtil {

    public static int H = 60*60*1000;
    public static int m =  60*1000;
    public static int s =  1000;
    /*
     * 计算出来的距离转换成字符串
     */
    public static String getStringDistance(int distance) {
        String result = "";
        // Above 1000 the value is cut to one decimal, not rounded: 1567 becomes "1.567", then
        // "1.5公里". A distance of exactly 1000 stays "1000米".
        if (distance > 1000) {
            Double dou = Double.valueOf((double) distance / 1000);
            String dstr = dou.toString();
            dstr = dstr.substring(0, dstr.indexOf(".")+2);
            result = dstr + "公里";
        } else {
            result = distance + "米";
        }
        return result;
    }

    /*
     * 计算出来的秒数的字符串显示
     */
    public static String getStringTime(long time) {
        String result = "";
        // Time is in seconds and leftover seconds are dropped, so 3725 gives "1小时2分" and 45 gives
        // "".
        if(time > 3600){
            long hour = time/3600;
            result+=hour +"小时";
            time = time - hour*3600;
        }
        if(time > 60){
            long minute = time/60;
            result+=minute +"分";
        }
        return result;
    }
}
