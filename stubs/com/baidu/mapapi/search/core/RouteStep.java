// Stand-in for the Baidu map SDK (not served): one leg of a route, with its ends, points and instructions.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stores each step's exit, yet unlike the SDK steps' getExit() it gives no getter for it.
 */
public class RouteStep {
    private final String instructions;
    private final RouteNode entrance;
    private final RouteNode exit;
    private final List<LatLng> wayPoints;
    private final int distance;
    private final int duration;

    protected RouteStep(String instructions, RouteNode entrance, RouteNode exit, List<LatLng> wayPoints, int distance, int duration) {
        this.instructions = instructions;
        this.entrance = entrance;
        this.exit = exit;
        this.wayPoints = wayPoints;
        this.distance = distance;
        this.duration = duration;
    }

    public String getInstructions() {
        return instructions;
    }

    public RouteNode getEntrance() {
        return entrance;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
