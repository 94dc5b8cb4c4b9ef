// Stand-in for the Baidu map SDK (not served): distance between two points.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.StandInData;

public class DistanceUtil {
    /** Metres along the great circle; -1 when a point is missing. */
    public static double getDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) return -1;
        return StandInData.distance(p1, p2);
    }
}
