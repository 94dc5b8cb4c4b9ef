/*
 * Draws a single driving route on a Baidu map. showRoutetLine puts the route in a static field and
 * then starts this activity, so the route is not carried in the Intent; onCreate reads it back
 * from that field. If the field is empty, onCreate shows a message and returns before the map is
 * set up. The lifecycle methods forward to the MapView only when it exists.
 */
package com.priritro.zsgj.module.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.DrivingRouteOverlay;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.log.SimpleLog;

public class ShowRouteLineActivity extends BackActivity {


    public static final String KEY_INDEX = "INDEX";
    /**
     * Static, so the route remains after this screen closes until the next showRoutetLine call
     * replaces it.
     */
    private  static DrivingRouteLine routeline;
    SimpleLog log = new SimpleLog(this);
    LatLng latlng;


    private MapView mMapView;
    private BaiduMap mBaiduMap;



    public static void showRoutetLine(Activity activity,DrivingRouteLine routeline){
        ShowRouteLineActivity.routeline = routeline;
        activity.startActivity(new Intent(activity,ShowRouteLineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_activity_transit_result_map);
        if(routeline==null){
            ToastUtil.show("没有获取到路径规划数据");
            // Leaves mMapView null, which is why the lifecycle methods check it before use.
            return;
        }

        mMapView = (MapView) findViewById(R.id.map_baidu);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        latlng= LocationService.getInstance().getCurrentLatLng();

        DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(mBaiduMap);
        // Marker taps on the route's nodes go to the overlay that draws them.
        mBaiduMap.setOnMarkerClickListener(routeOverlay);
        routeOverlay.setData(routeline);
        routeOverlay.addToMap();
        // The view is first fitted to the whole route, then the zoom is set to a fixed level of
        // 15, which can leave part of a long route off screen.
        routeOverlay.zoomToSpan();
        MapStatusUpdate status = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(15).build());
        mBaiduMap.setMapStatus(status);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            // The MapView is paused and destroyed before the superclass call, and resumed after
            // it.
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }


}
