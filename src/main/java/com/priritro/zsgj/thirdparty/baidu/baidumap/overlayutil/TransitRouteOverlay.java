/*
 * Turns a transit route into overlay options through routeOptions, using the default start and end
 * icons.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.List;

/**
 * A bus route: its walks and rides as lines (rides in blue), a node where each step begins, start and end markers.
 */
public class TransitRouteOverlay extends OverlayManager {

    private TransitRouteLine mRouteLine;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Steps of type WAKLING get the same green as WalkingRouteOverlay, and every other step
        // type gets the blue that BusLineOverlay uses for its line.
        return routeOptions(mRouteLine, null, null, step -> step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING ? 0xAA2BA245 : 0xAA0078FF);
    }
}
