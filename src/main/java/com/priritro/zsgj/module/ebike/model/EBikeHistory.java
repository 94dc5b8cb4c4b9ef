/*
 * Holds one track point read from the history data. The getters give the raw fields, and the
 * ConvertIF pair lets a converter read the position with getLatLng and write a converted one back
 * with setLatLng.
 */
package com.priritro.zsgj.module.ebike.model;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.thirdparty.baidu.baidugps.ConvertIF;

import java.io.Serializable;

/**
 * One point of the e-bike's track, an element of the "history" array. The list goes to
 * EBikeHistoryActivity as an intent extra, so it is Serializable. gpst is the report time as
 * text.
 */
public class EBikeHistory implements ConvertIF, Serializable {
    double lat;
    double lng;
    String state;
    String gpst;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getState() {
        return state;
    }

    public String getGpst() {
        return gpst;
    }

    @Override
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    @Override
    public void setLatLng(LatLng latLng) {
        // Overwrites both coordinates, so after conversion the getters return the converted values
        // and the received ones are gone.
        this.lat = latLng.latitude;
        this.lng = latLng.longitude;
    }
}
