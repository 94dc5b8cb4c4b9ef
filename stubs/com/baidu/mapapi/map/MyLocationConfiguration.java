// Stand-in for the Baidu map SDK (not served): how the location layer is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    /**
     * The Baidu SDK also has FOLLOWING and COMPASS modes; this stub has only NORMAL.
     */
    public enum LocationMode {NORMAL}

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
