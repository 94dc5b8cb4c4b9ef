/*
 * Turns a walking route into overlay options through routeOptions, drawing every step in one green
 * with the default start and end icons.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.List;

/**
 * A walking route: its steps as lines, a node where each turn is, start and end markers.
 */
public class WalkingRouteOverlay extends OverlayManager {

    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Passing null for both icons makes routeOptions use its default start and end drawables.
        return routeOptions(mRouteLine, null, null, step -> 0xAA2BA245);
    }
}
