/*
 * Map screen for finding bike stations around a chosen point. The point starts as the current
 * location and can change by tapping the map or by picking a place in the search activity. Each
 * change runs requestMapNearby: it clears the map, draws the centre pin and a search circle, and
 * queries stations through the inherited toQueryNearBy. Returned stations become markers. Tapping
 * a marker highlights it and fills a details panel that can open a route or a detail screen.
 * selectLatLng is the shared state that every query reads.
 */
package com.priritro.zsgj.module.bike.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.common.bean.base.BikeStationBean;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.bike.BikeDetailActivity;
import com.priritro.zsgj.module.bike.BikeLineActivity;
import com.priritro.zsgj.module.bus.search.SearchBaiduPoiActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import k.daniel.android.util.ToastUtil;

public class BikeMapFragment extends BaseBikeFragment implements BaiduMapHelper.OnMarkerClickListener {

    public static final int DEFAULT_ZOOM = 15;

    @ViewInject(R.id.tv_number)
    private TextView tv_number;
    @ViewInject(R.id.tv_restoreCount)
    private TextView tv_restoreCount;
    @ViewInject(R.id.tv_totalCount)
    private TextView tv_totalCount;
    @ViewInject(R.id.rl_details)
    private RelativeLayout rlDetails;
    @ViewInject(R.id.iv_go_btn)
    private ImageView detailsGoBtn;
    @ViewInject(R.id.tv_details_name)
    private TextView detailsName;
    @ViewInject(R.id.tv_details_address)
    private TextView detailsAddress;

    private MapView mMapView;
    private BaiduMapHelper baiduMapHelper;
    /**
     * Centre of the current search; it is read by requestMapNearby and replaced by map taps and
     * search results.
     */
    private LatLng selectLatLng;
    /**
     * Tracks the highlighted marker; checked is true only after previousMarker has been assigned,
     * so the reset in onMarkerClick never reaches a null marker.
     */
    Marker previousMarker = null;
    boolean checked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_bike_map);

        mMapView = (MapView) findViewById(R.id.map_baidu);
        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        baiduMapHelper.showZoomControls(false);
        baiduMapHelper.setOverlookingGesturesEnabled(false);
        // 连续定位获取当前位置并设置到地图
        baiduMapHelper.startMyLocation();

        // 地图自动更新到当前位置
        baiduMapHelper.zoomTo(LocationService.getInstance().getCurrentLatLng(), DEFAULT_ZOOM);
        // Seeds the search centre so that the first requestMapNearby call from onStart has a point
        // to query.
        selectLatLng = LocationService.getInstance().getCurrentLatLng();
        LocationService.getInstance().stop();

        baiduMapHelper.setDefaultMarkerBitmapDescriptor(BitmapDescriptorFactory
                .fromResource(R.drawable.marker_bike_start));
        baiduMapHelper.setOnMarkerClickListener(this);

        baiduMapHelper.getmBaiduMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }

            // A tap on empty map hides the stale details panel and runs a new search centred on
            // the tapped point.
            @Override
            public void onMapClick(LatLng latLng) {
                rlDetails.setVisibility(View.GONE);
                selectLatLng = latLng;
                requestMapNearby();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the map is redrawn and stations are queried again each time the
        // fragment becomes visible.
        requestMapNearby();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a late network reply reaching onBikeStationReturned finds the helper null
        // and adds no markers.
        baiduMapHelper = null;
        mMapView = null;
    }

    @OnClick({ R.id.ll_search })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_search:
            // Request code 0 is the code that onActivityResult matches to read the chosen place.
            startActivityForResult(new Intent(getApplicationContext(), SearchBaiduPoiActivity.class), 0);
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 0:
                // Missing extras default to 0, and checkParams then rejects the point and shows a
                // toast instead of querying.
                selectLatLng = new LatLng(data.getDoubleExtra("LAT", 0), data.getDoubleExtra("LNG", 0));
                requestMapNearby();
                break;
            }
        }
    }

    @Override
    public void onMarkerClick(Object obj, Marker marker) {
        // Only markers whose attached object is a BikeStationBean react; any other marker click is
        // ignored.
        if (obj instanceof BikeStationBean) {
            final BikeStationBean bean = (BikeStationBean) obj;

            String message = "";
            message = appendData(message, "站点名", bean.getName());
            message = appendData(message, "总桩位", bean.getTotalCount());
            message = appendData(message, "地址", bean.getAddress());
            if (bean.getRentCount() != 0)
                message = appendData(message, "已租车辆", bean.getRentCount());
            if (bean.getRestoreCount() != 0)
                message = appendData(message, "未租车辆", bean.getRestoreCount());
            showMarkerData(bean);

            // Restores the previously highlighted marker to the default icon before highlighting
            // this one, so at most one station looks selected.
            if (checked) {
                previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_bike_start));
                checked = false;
            }
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_bike_start_selected));
            checked = true;
            previousMarker = marker;
        }
    }

    /**
     * Fills and shows the details panel for one station. tv_restoreCount receives the total pile
     * count and tv_totalCount receives the available count. The go button opens a route to the
     * station's coordinates, and tapping the panel opens the station detail screen. Listeners are
     * replaced on each call, so they always act on the latest bean.
     */
    private void showMarkerData(final BikeStationBean bean) {
        rlDetails.setVisibility(View.VISIBLE);
        detailsName.setText(bean.getName());
        tv_number.setText("编号：" + bean.getNumber());
        tv_restoreCount.setText("桩位：" + bean.getTotalCount());
        tv_totalCount.setText("可用：" + bean.getRestoreCount());
        detailsAddress.setText("详细地址：" + bean.getAddress());

        // 设置动作
        detailsGoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BikeMapFragment.this.intentLatLng(getActivity(), bean.getLat(), bean.getLng());
            }
        });
        rlDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BikeDetailActivity.show(getActivity(), bean);
            }
        });
    }

    /**
     * Appends a "title:\tvalue" entry and puts a newline before it only once the text is longer
     * than 3 characters. For example, "" plus ("地址", "X") gives "地址:\tX", and the next call starts
     * with "\n".
     */
    private String appendData(String message, String title, Object data) {
        StringBuilder builder = new StringBuilder(message);

        if (message.length() > 3) {
            builder.append("\n");
        }

        builder.append(title + ":\t").append(data);

        return builder.toString();
    }

    /**
     * Redraws the search from scratch. It clears old markers and overlays, recentres the map,
     * drops the red pin and draws a 1500-metre circle. It then queries stations only if the point
     * passes checkParams. The circle is drawn even when the query is skipped.
     */
    private void requestMapNearby() {
        // Nothing is drawn until a centre has been chosen.
        if (selectLatLng == null) {
            return;
        }

        baiduMapHelper.clear();
        // 地图移动到所选位置
        baiduMapHelper.zoomTo(selectLatLng, DEFAULT_ZOOM);
        baiduMapHelper.addMarker(selectLatLng, selectLatLng, R.drawable.red_location, false);
        final int radius = 1500;
        int color = Color.rgb(57, 167, 94);

        // 描绘圆形
        CircleOptions ooCircle = new CircleOptions().fillColor(0x384D73B3).center(selectLatLng)
                .stroke(new Stroke(3, color)).radius(radius);
        baiduMapHelper.getmBaiduMap().addOverlay(ooCircle);

        if (checkParams()) {
            toQueryNearBy(TXLatLng.parse(selectLatLng));
        }
    }

    @Override
    public void onBikeStationReturned(List<BikeStationBean> data) {
        // The helper is null after onDestroy, so replies that arrive after teardown are dropped.
        if (baiduMapHelper != null) {
            for (BikeStationBean bean : data) {
                baiduMapHelper.addMarker(bean.getLatLng(), bean);
            }
        }
    }

    /**
     * Opens the route screen with the destination passed as strings. A null coordinate becomes the
     * text "null".
     */
    public void intentLatLng(final Activity context, Double enLat, Double enLng) {
        Intent intent = new Intent(context, BikeLineActivity.class);
        intent.putExtra("enLat", String.valueOf(enLat));
        intent.putExtra("enLng", String.valueOf(enLng));
        context.startActivity(intent);
    }

    /**
     * A coordinate that is exactly 0 on either axis counts as no point chosen. For example,
     * LatLng(0, 0) from missing search extras is rejected.
     */
    private boolean checkParams() {
        if (selectLatLng.latitude == 0 || selectLatLng.longitude == 0) {
            ToastUtil.show("请在地图上选择位置");
            return false;
        }

        return true;
    }
}
