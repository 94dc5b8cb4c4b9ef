/*
 * Turns a driving route into map overlay options through OverlayManager.routeOptions, drawing
 * every step in the same colour.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

/**
 * A driving route: its steps as lines, a node where each turn is, start and end markers.
 */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Each call asks the two marker getters, so a subclass that overrides them changes the
        // start and end icons; null keeps the default drawables.
        return routeOptions(mRouteLine, getStartMarker(), getTerminalMarker(), step -> 0xAA3F85E8);
    }

    /**
     * The start marker's icon; null for the default one.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * As with getStartMarker, null selects the default end icon.
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
