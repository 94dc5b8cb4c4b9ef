/*
 * Extends the bus line overlay so that tapping a station redraws the route, fills a small info
 * view with that station's title and uid, and pans the map to it. The info window appears only
 * after the pan finishes: onBusStationClick clears tempIsShow and installs a map-status listener
 * that shows the window once and then sets the flag back. The info view and its text views are
 * inflated once in the constructor and reused on every tap.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.priritro.zsgj.R;

public class ConvenBusLineOverlay extends BusLineOverlay {

    private Context mContext;
    private BusLineResult mBusLineResult;
    private BaiduMap mBaiduMap;
    /**
     * False between a station tap and the end of the following map movement; it makes the listener
     * show the info window once per tap, not on every later pan.
     */
    private boolean tempIsShow = true;
    private final View contentView;
    private final TextView tvTitle;
    private final TextView tvAddress;
    private final TextView tvPhone;

    public ConvenBusLineOverlay(BaiduMap baiduMap, BusLineResult busLineResult, Context context) {
        super(baiduMap);
        mContext = context;
        mBusLineResult = busLineResult;
        mBaiduMap = baiduMap;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_conven_info, null);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_conven_title);
        tvAddress = (TextView) contentView.findViewById(R.id.tv_conven_address);
        tvPhone = (TextView) contentView.findViewById(R.id.tv_conven_phone);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onBusStationClick(int index) {
        // Clearing the map drops every overlay, so addToMap redraws this line before the station
        // is highlighted.
        mBaiduMap.clear();
        addToMap();
        tempIsShow = false;
        // Assumes the overlay option at index is that station's marker and lines up with
        // getStations() at the same index.
        MarkerOptions markerOptions = (MarkerOptions) getOverlayOptions().get(index);
        LatLng latLng = markerOptions.getPosition();
        if (mBusLineResult != null) {
            final BusLineResult.BusStation busStation = mBusLineResult.getStations().get(index);
            tvTitle.setText(busStation.getTitle());
            tvAddress.setText(busStation.getUid());
        } else {
            tvTitle.setText("");
            tvAddress.setText("");
        }
        // A MeasureSpec of 0 is UNSPECIFIED, so the detached view reports its natural height.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        // Lifts the window above the marker: a 40 px icon and 100 px content give 20 + 100 = 120
        // px.
        int ofY = markerOptions.getIcon().getBitmap().getHeight() / 2 + height;
        contentView.setOnClickListener(v -> mBaiduMap.hideInfoWindow());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng), 500);
        final InfoWindow infoWindow = new InfoWindow(contentView, latLng, ofY);
        // Replaces any earlier map-status listener on each tap; the pan started above ends in
        // onMapStatusChangeFinish, which shows the window.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (!tempIsShow) {
                    mBaiduMap.showInfoWindow(infoWindow);
                    tempIsShow = true;
                }
                LatLngBounds bounds = mapStatus.bound;
                // Holds the center of the visible bounds, not a corner, and is only logged.
                LatLng northeast = bounds.getCenter();
                double lat = northeast.latitude; // 获取纬度
                double lon = northeast.longitude; // 获取经度
                Log.e("Center", "onMapStatusChangeFinish: " +
                        "=Latitude=" + lat +
                        "=Longitude=" + lon);
            }
        });
        // Returning true marks the tap as handled.
        return true;
    }
}
