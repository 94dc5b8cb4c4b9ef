/*
 * Shows waiting rooms as markers on a Baidu map and a details panel for the room tapped. onCreate
 * loads the layout, then initView centers the map on the current location and initData loads every
 * room from WaitingRoomModel and adds its markers. Tapping a marker recenters the map, reports the
 * click through WaitingStationModel, highlights that marker and fills the panel. The marker and
 * map click listeners share previousMarker and checked, so only one marker is highlighted at a
 * time. The go button opens WaitRoomLineActivity with the room's coordinates.
 */
package com.priritro.zsgj.module.Conven.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.Conven.model.WaitingRoomModel;
import com.priritro.zsgj.module.Conven.model.WaitingStationModel;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import k.daniel.android.util.AutoScaleTextView;

public class ConvenientWaitActivity extends BackActivity {
    /**
     * Key under which each marker's extra info must hold its WaitingRoomBean; onMarkerClick casts
     * that value back.
     */
    public static final String CONVEN = "Conven";
    private static final int DEFAULT_ZOOM = 17;
    /**
     * Flag in the "runInfo" preferences; it reads true until the guide overlay has been shown
     * once.
     */
    private static final String KEY_WAITING_GUIDE = "waitingguide";
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private BaiduMapHelper mMapHelper;
    @ViewInject(R.id.rl_details)
    private RelativeLayout rlDetails;
    private List<WaitingRoomBean> beanList;
    private WaitingStationModel wsModel;
    @ViewInject(R.id.iv_go_btn)
    private ImageView detailsGoBtn;
    @ViewInject(R.id.tv_details_ad)
    private TextView toADWeb;
    @ViewInject(R.id.tv_details_name)
    private AutoScaleTextView detailsName;
    @ViewInject(R.id.tv_details_address)
    private AutoScaleTextView detailsAddress;
    private FrameLayout flContent;
    /**
     * Guide images shown in order; position is the index of the one on screen.
     */
    private int[] guides = {R.drawable.bug_detail_guide_1};
    private int position;
    /**
     * Selection state: checked is true while previousMarker carries the selected icon.
     */
    boolean checked;
    Marker previousMarker = null;

    /**
     * Location last used to center the map, reset to the current fix by the location button.
     */
    private LatLng selectLatLng;
    @ViewInject(R.id.iv_wait_room_location)
    private ImageView ivLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenient_wait);
        flContent = (FrameLayout) findViewById(R.id.fl_conter);
        initView();
        initData();
    }


    private void initView() {
        mMapView = (MapView) findViewById(R.id.map_baidu);
        mBaiduMap = mMapView.getMap();
        mMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        mMapHelper.startMyLocation();
        mMapHelper.showZoomControls(true);
        mMapHelper.setOverlookingGesturesEnabled(false);
        // Centers the map on the location service's current fix at zoom 17.
        mMapHelper.zoomTo(LocationService.getInstance().getCurrentLatLng(), DEFAULT_ZOOM);
        selectLatLng = LocationService.getInstance().getCurrentLatLng();
        wsModel = new WaitingStationModel();

        // The location button re-centers on the latest fix each time it is tapped, not on the fix
        // from startup.
        ivLocation.setOnClickListener(view -> {
            selectLatLng = LocationService.getInstance().getCurrentLatLng();
            mMapHelper.zoomTo(selectLatLng, DEFAULT_ZOOM);
        });
    }

    private void initData() {
        // Markers and the click listeners for markers and the map are only set up when the list is
        // non-null and non-empty, so an empty list leaves a bare map.
        beanList = new WaitingRoomModel().getAll();
        if (beanList != null && beanList.size() != 0) {
            addConvenientMarker(beanList);
        }
    }

    private void addConvenientMarker(List<WaitingRoomBean> list) {
        List<OverlayOptions> createList = mMapHelper.convenToMarker(list);
        mBaiduMap.addOverlays(createList);
        mBaiduMap.setOnMarkerClickListener(markerListener);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                rlDetails.setVisibility(View.GONE);
                // Tapping empty map hides the panel and restores the last marker's normal icon.
                if (previousMarker != null) {
                    previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_icon));
                    checked = false;
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    private BaiduMap.OnMarkerClickListener markerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            WaitingRoomBean bean = (WaitingRoomBean) marker.getExtraInfo().get(CONVEN);
            // The id of the tapped room is passed to the station model together with the literal
            // 0.
            wsModel.waitingRoomClick(bean.getId(), 0);
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(latLng)
                    .zoom(DEFAULT_ZOOM)
                    .build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mapStatusUpdate);

            // Tapping room A then room B first turns A back to the normal icon, then highlights B
            // and makes it previousMarker.
            if (checked) {
                previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_icon));
                checked = false;
            }

            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_selected_icon));
            checked = true;
            previousMarker = marker;

            showMarkerData(bean);
            // Returning false leaves the event unconsumed by this listener.
            return false;
        }
    };

    private void showMarkerData(WaitingRoomBean bean) {
        rlDetails.setVisibility(View.VISIBLE);
        // With a phone number the title reads "name-phone", otherwise just the name.
        if (bean.getPhone().equals("")) {
            detailsName.setText(bean.getName());
        } else {
            detailsName.setText(bean.getName() + "-" + bean.getPhone());
        }
        detailsAddress.setText("" + bean.getAddress());
        // INVISIBLE rather than GONE keeps the link's space in the panel when the room has no URL.
        if (bean.getUrl().equals("")) {
            toADWeb.setVisibility(View.INVISIBLE);
        } else {
            toADWeb.setVisibility(View.VISIBLE);
        }
        // Both buttons get new listeners on every selection, so each one captures the bean now
        // shown.
        toADWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null) {
                    if (!bean.getUrl().equals(""))
                      WebViewActivity.showWeb(ConvenientWaitActivity.this, bean.getUrl(), bean.getName());
                }
            }
        });
        detailsGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentLatLng(ConvenientWaitActivity.this, bean.getLat(), bean.getLng(), bean.getName());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The preference is set to false as soon as the overlay is added, so the guide shows only
     * once. Each tap moves to the next image and removes the overlay after the last one; with one
     * entry in guides, the first tap closes it.
     */
    private void showFunctionGudie() {
        final SharedPreferences runInfo = getSharedPreferences("runInfo", MODE_PRIVATE);
        boolean isFirst = runInfo.getBoolean(KEY_WAITING_GUIDE, true);
        if (isFirst) {
            final ImageView functionGudie = new ImageView(this);
            functionGudie.setScaleType(ImageView.ScaleType.FIT_XY);
            functionGudie.setImageResource(guides[position]);
            functionGudie.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            functionGudie.setOnClickListener(view -> {
                position++;
                /**数组越界保护*/
                if (position < guides.length)
                    functionGudie.setImageResource(guides[position]);
                else
                    flContent.removeView(functionGudie);
            });

            flContent.addView(functionGudie);
            SharedPreferences.Editor edit = runInfo.edit();
            edit.putBoolean(KEY_WAITING_GUIDE, false);
            edit.commit();
        }
    }

    /**
     * Sends the coordinates as strings under "enLat" and "enLng" along with the name under
     * "endName".
     */
    public void intentLatLng(Activity ac, Double lat, Double lng, String name) {
        Intent i = new Intent(ac, WaitRoomLineActivity.class);
        //lat	Double	目的地纬度
        //lng	Double	目的地经度
        i.putExtra("enLat", String.valueOf(lat));
        i.putExtra("enLng", String.valueOf(lng));
        i.putExtra("endName", name);
        ac.startActivity(i);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The marker click listener is removed and the markers are cleared once the activity is
        // destroyed.
        mBaiduMap.removeMarkerClickListener(markerListener);
        mMapHelper.clearAllMarker();
    }
}
