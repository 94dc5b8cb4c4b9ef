/*
 * Shows service points as markers on a Baidu map. Points set before onCreate are kept and drawn
 * once the map helper exists, and later setTxPois calls redraw. Each redraw clears all markers,
 * adds the host's current position with a fixed icon, zooms to it, and adds each point with
 * markerIcon, using the TxPoi itself as the marker's data. Tapping a point marker fills one reused
 * info window with name and distance, and its buttons forward to the host. Tapping the map sets
 * the host's current position.
 */
package com.priritro.zsgj.module.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import support.util.FormatUtil;

public class CarPoiMapFragment extends CarBaseFragment implements BaiduMapHelper.OnMarkerClickListener, BaiduMap.OnMapClickListener {
    @ViewInject(R.id.baidu_map)
    MapView baidu_map;
    private BaiduMapHelper helper;

    /**
     * Defaults to 0 until setMarkerIcon is called; addPoiToMap reads it for every point marker, so
     * it must be set before points are drawn.
     */
    int markerIcon;

    private ViewHodler viewHolder;

    private List<TxPoi> txPois = new ArrayList<>();

    public int getMarkerIcon() {
        return markerIcon;
    }

    public void setMarkerIcon(int markerIcon) {
        this.markerIcon = markerIcon;
    }

    @Override
    public void onCreate(Bundle onSaveInstance) {
        super.onCreate(onSaveInstance);
        setContentView(R.layout.fragment_baidumap);
        ViewUtils.inject(getContentView());
        helper = new BaiduMapHelper(getLifeStateDataSource(), baidu_map);
        helper.setOnMarkerClickListener(this);
        helper.getmBaiduMap().setOnMapClickListener(this);

        // Draws points that arrived through setTxPois before the map view existed.
        if (txPois.size() > 0) {
            if (helper != null)
                addPoiToMap(txPois);
        }

        // The info window view is inflated once here and reused for every marker tap.
        View contentView = View.inflate(getApplicationContext(), R.layout.layout_poi_info_widows, null);
        viewHolder = new ViewHodler(contentView);
    }

    public List<TxPoi> getTxPois() {
        return txPois;
    }

    @Override
    public void setTxPois(List<TxPoi> txPois) {
        this.txPois = txPois;
        if (helper != null)
            addPoiToMap(txPois);
    }

    /**
     * Clearing first makes each call a full redraw, so repeated setTxPois calls never leave
     * duplicate markers.
     */
    private void addPoiToMap(List<TxPoi> txPois) {
        helper.clearAllMarker();
        if (getCarServiceBaseActivity().getCurrent() != null)
            helper.addMarker(getCarServiceBaseActivity().getCurrent(), "current", R.drawable.icon_marker,false);
        helper.zoomTo(getCarServiceBaseActivity().getCurrent());
        for (int i = 0; i < txPois.size(); i++) {
            helper.addMarker(txPois.get(i).getLatLng(), txPois.get(i), markerIcon, false);
        }
    }

    @Override
    public void onMarkerClick(Object item, Marker marker) {
        // Only point markers react; the current-position marker carries the String "current" as
        // its data, so taps on it are ignored.
        if (item instanceof TxPoi) {
            TxPoi poi = (TxPoi) item;
            viewHolder.setPoi(poi);
            helper.showInfoWindowOnMarker(viewHolder.contentView, poi.getLatLng());
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Only updates the host's position; markers are not redrawn here.
        getCarServiceBaseActivity().setCurrent(latLng);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returns false, so taps on the map's own POIs are not consumed.
        return false;
    }

    class ViewHodler {
        @ViewInject(R.id.tv_poi_distance)
        TextView tv_poi_distance;
        @ViewInject(R.id.tv_poi_name)
        TextView tv_poi_name;

        /**
         * The point last shown in the info window; the go and fav buttons act on it.
         */
        TxPoi poi;
        View contentView;

        public ViewHodler(View contentView) {
            poi = poi;
            this.contentView = contentView;
            ViewUtils.inject(this, contentView);
        }

        public void setPoi(TxPoi poi) {
            this.poi = poi;
            tv_poi_name.setText(poi.getName());
            // The distance is the iDistance value computed for the point, formatted for display.
            tv_poi_distance.setText(FormatUtil.getStringDistance(poi.iDistance));
        }

        @OnClick({R.id.tv_poi_go, R.id.tv_poi_fav})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_poi_go:
                    getCarServiceBaseActivity().goThere(poi);
                    break;
                case R.id.tv_poi_fav:
                    getCarServiceBaseActivity().favThere(poi);
                    break;

            }

        }
    }
}
