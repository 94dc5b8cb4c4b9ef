// Stand-in for the Baidu search SDK (not served): a bus route: walks and bus rides.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    public static class TransitStep extends RouteStep {
        public enum TransitRouteStepType {BUSLINE, SUBWAY, WAKLING}

        private final TransitRouteStepType stepType;
        private final VehicleInfo vehicleInfo;

        TransitStep(TransitRouteStepType stepType, VehicleInfo vehicleInfo, String instructions, RouteNode entrance, RouteNode exit,
                    List<LatLng> wayPoints, int distance, int duration) {
            super(instructions, entrance, exit, wayPoints, distance, duration);
            this.stepType = stepType;
            this.vehicleInfo = vehicleInfo;
        }

        public TransitRouteStepType getStepType() {
            return stepType;
        }

        /** The bus line ridden; null for a walk. */
        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }
    }

    TransitRouteLine(RouteNode starting, RouteNode terminal, List<TransitStep> steps) {
        set(starting, terminal, steps);
    }
}
