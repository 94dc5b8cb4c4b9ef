// Stand-in for the Baidu map SDK (not served): a line on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        zIndex = options.zIndex;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
