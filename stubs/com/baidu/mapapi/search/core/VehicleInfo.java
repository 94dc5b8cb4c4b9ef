// Stand-in for the Baidu map SDK (not served): the bus line a transit step rides.
package com.baidu.mapapi.search.core;

public class VehicleInfo {
    private final String uid;
    private final String title;

    public VehicleInfo(String uid, String title) {
        this.uid = uid;
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }
}
