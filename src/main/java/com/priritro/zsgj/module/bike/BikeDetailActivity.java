/*
 * Shows one bike station received as a serializable extra. It fills the text fields, draws a map
 * centred on the station with a bike marker, and shows the user's position when LocationService
 * already has a fix. The go button opens BikeLineActivity with the station's coordinates. The
 * favourite icon saves the station on a worker thread, and tapping the name pans back to the
 * station.
 */
package com.priritro.zsgj.module.bike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.PopupAdActivity;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.common.bean.base.BikeStationBean;
import com.priritro.zsgj.core.model.temp.FavBikeStationHelper;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.ToastUtil;

import support.executor.NExecutor;
import support.executor.ThreadTask;

public class BikeDetailActivity extends PopupAdActivity {
    /**
     * Extra key under which show() stores the BikeStationBean and onCreate reads it back.
     */
    public static String KEY_BIKE = "KEY_BIKE";

    @ViewInject(R.id.tv_station_name)
    TextView nameTextView;
    @ViewInject(R.id.tv_station_number)
    TextView numberTextView;
    @ViewInject(R.id.tv_station_count)
    TextView countTextView;

    @ViewInject(R.id.tv_totalCount)
    TextView tv_totalCount;

    @ViewInject(R.id.tv_station_address)
    TextView addressTextView;

    @ViewInject(R.id.iv_go_btn)
    ImageView iv_go_btn;
    private MapView mMapView;
    BaiduMapHelper baiduMapHelper;

    private BaiduMap mBaiduMap;
    private BikeStationBean bikeStation;
    private LatLng bikeLatLng;
    private FavBikeStationHelper favBikeStationHelper;
    private BDLocation location;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_detail);

        ViewUtils.inject(this);
        bikeStation = (BikeStationBean) getIntent().getSerializableExtra(KEY_BIKE);

        nameTextView.setText(bikeStation.getName());
        numberTextView.setText("编号：" + bikeStation.getNumber());
        countTextView.setText("桩位：" + bikeStation.getTotalCount());
        tv_totalCount.setText("可用：" + bikeStation.getRestoreCount());
        addressTextView.setText("详细地址：" + bikeStation.getAddress());

        LatLng currentLatLng = LocationService.getInstance().getCurrentLatLng();
        double distance = DistanceUtil.getDistance(currentLatLng, bikeStation.getLatLng());


        bikeLatLng = bikeStation.getLatLng();
        favBikeStationHelper = new FavBikeStationHelper(getApplicationContext());

        this.mMapView = (MapView) findViewById(R.id.map_baidu);
        // Passing this activity's life-state source lets the helper resume, pause and destroy the
        // MapView along with the activity.
        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        baiduMapHelper.setZoomGesturesEnabled(false);
        baiduMapHelper.showZoomControls(false);
        // The helper's constructor started at a fixed point, and this call animates to the station
        // at zoom 17 instead.
        baiduMapHelper.zoomTo(bikeLatLng, 17);
        // The marker is keyed by its own position, uses the bike-start icon and is not draggable.
        baiduMapHelper.addMarker(bikeLatLng, bikeLatLng, R.drawable.marker_bike_start, false);
        location = LocationService.getInstance(getApplicationContext()).getCurrentLocation();
        // startMyLocation reads getCurrentLatLng and skips drawing when it has none. This check
        // further requires a full BDLocation first.
        if (location != null) {
            baiduMapHelper.startMyLocation();
        }

        iv_go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BikeDetailActivity.this, BikeLineActivity.class);
                // Latitude and longitude travel as strings under enLat and enLng, so the receiving
                // activity must parse them back to numbers.
                intent.putExtra("enLat", String.valueOf(bikeStation.getLat()));
                intent.putExtra("enLng", String.valueOf(bikeStation.getLng()));
                startActivity(intent);
            }
        });


    }

    @OnClick({R.id.tv_station_name, R.id.iv_fav})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fav:
                // The database write runs off the UI thread. A return above zero counts as saved,
                // and anything else is reported as already favourited.
                NExecutor.getInstance().addTask(new ThreadTask() {
                    @Override
                    public void doInWorkThread() {
                        super.doInWorkThread();
                        //生成收藏的点

                        FavBikeStation temp = new FavBikeStation(bikeStation);
                        if (favBikeStationHelper.create(temp) > 0) {
                            ToastUtil.show("收藏成功");
                        } else {
                            ToastUtil.show("收藏失败,已经收藏");
                        }
                    }
                });
                break;
            case R.id.tv_station_name:
                // Pans back to the station while keeping the current zoom. Zoom gestures are
                // disabled, so this is usually still 17.
                baiduMapHelper.zoomTo(bikeStation.getLatLng());
                break;
        }
    }

    /**
     * Packs the station under KEY_BIKE, which onCreate requires.
     */
    public static void show(Activity activity,
                            BikeStationBean bikeStationBean) {
        Intent intent = new Intent(activity, BikeDetailActivity.class);
        intent.putExtra(KEY_BIKE, bikeStationBean);
        activity.startActivity(intent);
    }


    protected void onDestroy() {
        super.onDestroy();
    }
}
