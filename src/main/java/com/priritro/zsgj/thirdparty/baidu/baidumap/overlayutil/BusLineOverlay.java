/*
 * Turns a bus line search result into map overlay options and maps marker clicks back to station
 * indexes. setData stores the result, and addToMap from OverlayManager asks getOverlayOptions for
 * the options. onMarkerClick relies on the station markers being added first and in station order.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.priritro.zsgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus line: a marker on each station, in the line's order (so the option at index i is the
 * marker of station i), then the line through them.
 */
public class BusLineOverlay extends OverlayManager {

    private BusLineResult mBusLineResult;

    public BusLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BusLineResult result) {
        mBusLineResult = result;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // No result or no stations gives an empty list, so addToMap draws nothing.
        if (mBusLineResult == null || mBusLineResult.getStations() == null) return options;
        List<LatLng> points = new ArrayList<>();
        for (BusLineResult.BusStation station : mBusLineResult.getStations()) {
            options.add(new MarkerOptions().position(station.getLocation()).anchor(0.5f, 0.5f).zIndex(10)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point)));
            points.add(station.getLocation());
        }
        // A line needs at least two points; with a single station only its marker is drawn.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(0xAA0078FF).zIndex(0));
        }
        return options;
    }

    /**
     * Called with the station's index when its marker is clicked; returns whether the click was
     * handled. Here nothing is done.
     */
    public boolean onBusStationClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int index = indexOf(marker);
        // indexOf gives -1 for a marker from another group, and the bound check drops indexes past
        // the last station, for example 5 when there are 5 stations.
        if (mBusLineResult == null || index < 0 || index >= mBusLineResult.getStations().size()) return false;
        return onBusStationClick(index);
    }
}
