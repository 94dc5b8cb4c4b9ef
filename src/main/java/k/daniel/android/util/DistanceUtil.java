/*
 * Geographic helpers. convert builds a latitude/longitude box around a point for a given distance,
 * and getDistance formats metres for display.
 */
package k.daniel.android.util;

import java.text.DecimalFormat;

public class DistanceUtil {
	
	 /**
     * LAT、LNG指的是点数组中纬度、经度的下标
     * LEFT_TOP、LEFT_BOTTOM、RIGHT_BOTTOM指的是结果数组中左上、左下、右下角点的下标
     */
    public static final int LAT = 0;
    public static final int LNG = 1;
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_BOTTOM = 3;
    /**
     * Index 1 of the result is the top-right corner, which has no constant.
     */
    public static final int LEFT_BOTTOM =2;
    /**
     * Kilometres, so convert's distance is in kilometres too.
     */
    static final int EARTH_RADIUS = 6371;// 地球半径
    
    /**
     * 以坐标点为中心，distance为距离的四个角点的数组
     * @param latitude  纬度
     * @param longitude 经度
     * @param distance 距离
     * @return 四个角点的 {纬度, 经度}，依次为左上、右上、左下、右下
     */
    public static double[][] convert(double latitude, double longitude, double distance) {
        // The longitude half-width grows as cos(latitude) shrinks; at latitude 60 it is about
        // twice the latitude half-width.
        double dlng = 2 * Math.asin(Math.sin(distance / (2 * EARTH_RADIUS)) / Math.cos(Math.toRadians(latitude)));
        dlng = Math.toDegrees(dlng);
        double dlat = distance / EARTH_RADIUS;
        dlat = Math.toDegrees(dlat);
        return new double[][]{
                //左上
                {latitude + dlat, longitude - dlng},
                //右上
                {latitude + dlat, longitude + dlng},
                //左下
                {latitude - dlat, longitude - dlng},
                //右下
                {latitude - dlat, longitude + dlng}};
    }
    
    public static String getDistance(int distance) {
    	String dis = "";
    	// Values of 1000 and up show kilometres with one decimal, e.g. 1560 becomes "1.6km";
    	// smaller values show as metres, e.g. "850m".
    	if(distance >= 1000) {
    		float dis_f = Float.valueOf(distance)/1000;
    		DecimalFormat format = new DecimalFormat(".0");
    		dis = format.format(dis_f) + "km";
    	} else {
    		dis = distance + "m";
    	}
    	return dis;
    }

}
