/*
 * Read-only view of one listed facility. There are no setters, so the fields are filled only when
 * the JSON is deserialized.
 */
package com.priritro.zsgj.common.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * A public toilet (or post, street facility) near a point, as the server lists it. type picks the
 * marker: 0 fixed toilet, 1 mobile toilet, 2 post, 4 street.
 */
public class Toilet {
    String key;
    String address;
    double lat;
    double lng;
    int type;

    public String getKey() {
        return key;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }

    /**
     * Builds a new Baidu LatLng on every call from the stored lat and lng.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }
}
