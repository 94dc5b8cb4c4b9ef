/*
 * Holds the e-bike's latest point. Like the track points, it exposes its position through
 * ConvertIF, so a converter can read it and write the result back in place.
 */
package com.priritro.zsgj.module.ebike.model;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.thirdparty.baidu.baidugps.ConvertIF;


/**
 * The e-bike's last reported position, an element of the "locs" array. The position arrives as
 * GPS and GpsConvertUtil rewrites it in place. gpstime is the report time in milliseconds.
 */
public class EBikePosition implements ConvertIF {
    double lat;
    double lng;
    String state;
    long gpstime;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getState() {
        return state;
    }

    public long getGpstime() {
        return gpstime;
    }

    @Override
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    @Override
    public void setLatLng(LatLng latLng) {
        // Replaces lat and lng; getLat, getLng and getLatLng then all return the written position.
        this.lat = latLng.latitude;
        this.lng = latLng.longitude;
    }
}
