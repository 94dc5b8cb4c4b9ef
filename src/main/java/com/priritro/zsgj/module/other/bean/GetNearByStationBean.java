/*
 * Holds the one field of the nearby-station answer; toString prints it in readable form, null
 * included.
 */
package com.priritro.zsgj.module.other.bean;

/**
 * The station nearest to the user, as the home page's nearby-station request answers it.
 */
public class GetNearByStationBean {
    String station_name;

    public String getStation_name() {
        return station_name;
    }

    @Override
    public String toString() {
        return "GetNearByStationBean{station_name=" + station_name + "}";
    }
}
