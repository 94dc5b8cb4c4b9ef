// Stand-in for the Baidu search SDK (not served): a walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends RouteStep {
        WalkingStep(String instructions, RouteNode entrance, RouteNode exit, List<LatLng> wayPoints, int distance, int duration) {
            super(instructions, entrance, exit, wayPoints, distance, duration);
        }
    }

    WalkingRouteLine(RouteNode starting, RouteNode terminal, List<WalkingStep> steps) {
        set(starting, terminal, steps);
    }
}
