/*
 * Derives a title and a comma-separated summary from a transit route once, in the constructor, and
 * offers processFirstBusLine as a hook that runs for the first bus step only. The title joins bus
 * titles with "->", for example "A->B" for two legs, or becomes the walking label when the route
 * has no bus step. The detail lists total time, total distance, a direct marker when exactly one
 * bus is used, and then the summed walking distance.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.List;

import support.util.FormatUtil;

public class RouteLineBean {

    String title = "";
    String detail = "";
    TransitRouteLine routeLine;
    /**
     * The hook runs inside this constructor, before any subclass field initializers, so an
     * override can rely only on state it sets itself.
     */
    public RouteLineBean(TransitRouteLine routeLine) {
        this.routeLine = routeLine;
        boolean firstLinePorcessed = false;
        int busCounts = 0;
        int totalDistanceOfWalk = 0;
        for(TransitRouteLine.TransitStep step: routeLine.getAllStep()) {
            if(step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE) {
                if(!firstLinePorcessed) {
                    processFirstBusLine(step);
                    firstLinePorcessed = true;
                }
                VehicleInfo vehicleInfo =step.getVehicleInfo();
                if(!title.equals("")) {
                    title+="->";
                }
                title += vehicleInfo.getTitle();
                busCounts++;
            }else if(step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING) {
                totalDistanceOfWalk += step.getDistance();
            }
        }

        if(title.equals("")) {
            title = "步行";
        }

        String stringTotalTime = FormatUtil.getStringTime(routeLine.getDuration());
        String stringTotalDistance = FormatUtil.getStringDistance(routeLine.getDistance());
        String stringTotalWarkDistance = FormatUtil.getStringDistance(totalDistanceOfWalk);
        detail+=stringTotalTime+",";
        detail+=stringTotalDistance+",";

        if(busCounts == 1) {
            detail+="直达,";
        }

        detail+="步行"+stringTotalWarkDistance;


    }

    /**
     * Replacing the route does not recompute title or detail.
     */
    public void setRouteLine(TransitRouteLine routeLine) {
        this.routeLine = routeLine;

    }

    protected void processFirstBusLine(TransitRouteLine.TransitStep step) {
    }

    public String getTitle() {
        return  title;
    }
    public String getDetail() {
        return  detail;
    }

    public TransitRouteLine getRouteLine() {
        return routeLine;
    }

    public List<TransitRouteLine.TransitStep> getSteps() {
        return  routeLine.getAllStep();
    }

}
