/*
 * Shows public toilets near a selected point on a Baidu map and lets the user pick one and open a
 * walking route to it. The selected point starts at the current location and changes on a map tap,
 * the location button or a search result; each change goes through requestMapNearby, which clears
 * the map, marks the point and asks the server for nearby toilets. Each returned toilet becomes a
 * marker whose icon depends on its type. Tapping a marker highlights it, restores the previous
 * marker's normal icon, re-centres the map and fills a detail panel whose go button opens
 * ToiletLineActivity with the toilet's coordinates.
 */
package com.priritro.zsgj.module.cityservice.toilet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ToiletModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Toilet;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.bus.search.SearchBaiduPoiActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import k.daniel.android.util.AutoScaleTextView;
import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;

public class ToiletMainAvtivity extends BackActivity {

    public static final int DEFAULT_ZOOM = 16;
    /**
     * store information in xml file
     */
    private static final String KEY_Toilet = "Toilet";

    @ViewInject(R.id.map_toilet_baidu)
    MapView mMapView;

    @ViewInject(R.id.ll_toilet_content)
    private RelativeLayout rlContent;
    @ViewInject(R.id.tv_details_name)
    private AutoScaleTextView detailsName;
    @ViewInject(R.id.tv_details_address)
    private AutoScaleTextView detailsAddress;
    @ViewInject(R.id.iv_go_btn)
    private ImageView detailsGoBtn;
    @ViewInject(R.id.iv_toilet_location)
    private ImageView ivLocation;
    @ViewInject(R.id.rl_details)
    private RelativeLayout rlDetails;

    private BaiduMapHelper baiduMapHelper;
    /**
     * control the content of guide that is show, add 1 every time the guide is clicked
     */
    private int position;
    /**
     * With a single entry, the first tap on the guide removes it.
     */
    private int[] guides = {R.drawable.bug_detail_guide_1};
    /**
     * The point used for the nearby query; replaced by map taps, the location button and search
     * results.
     */
    private LatLng selectLatLng;

    /**
     * The marker currently shown with its selected icon, or null before the first selection.
     */
    Marker previousMarker=null;
    /**
     * At most one of these is true; it records which normal icon (type 0, 1, 2 or 4)
     * previousMarker must get back when another marker is selected.
     */
    boolean  checked0;
    boolean  checked1;
    boolean  checked2;
    boolean  checked4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_main);

        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        baiduMapHelper.showZoomControls(false);
        baiduMapHelper.setOverlookingGesturesEnabled(false);
        baiduMapHelper.startMyLocation();
        baiduMapHelper.zoomTo(LocationService.getInstance().getCurrentLatLng(),DEFAULT_ZOOM );
        selectLatLng = LocationService.getInstance().getCurrentLatLng();

        // Marker taps go through BaiduMapHelper's listener, which passes the marker's tag along
        // with the marker.
        baiduMapHelper.setOnMarkerClickListener(OnMarkerClickListener);

        // Goes back to the device's current fix and reloads the toilets around it.
        ivLocation.setOnClickListener(v->{
                        selectLatLng = LocationService.getInstance().getCurrentLatLng();

                        requestMapNearby();
        });

        baiduMapHelper.getmBaiduMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.baidu.mapapi.model.LatLng latLng) {
                    // A tap on empty map hides the detail panel and makes the tapped point the new
                    // search centre.
                    rlDetails.setVisibility(View.GONE);
                    selectLatLng = latLng;
                    requestMapNearby();
            }

            @Override
            public boolean  onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });


    }

    BaiduMapHelper.OnMarkerClickListener OnMarkerClickListener =new BaiduMapHelper.OnMarkerClickListener() {
        @Override
        public void onMarkerClick(Object tag, Marker marker) {
            // Markers whose tag is not a Toilet, such as the marker for the selected point, are
            // ignored.
            if (tag instanceof Toilet) {
                Toilet bean = (Toilet) tag;
                appendData("", "编号", bean.getKey());
                appendData("", "地址", bean.getAddress());

                 com.baidu.mapapi.model.LatLng pointCenter = new com.baidu.mapapi.model.LatLng(bean.getLat(), bean.getLng());
                // Re-centres on the chosen toilet at zoom 16, the same level as DEFAULT_ZOOM.
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pointCenter).zoom(16).build());
                baiduMapHelper.getmBaiduMap().setMapStatus(u);

                    // A flag is only ever set in the same call that assigns previousMarker, so
                    // previousMarker is non-null whenever one of these branches runs.
                    if (checked0) {
                        previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_toilet_fixed));
                        checked0 = false;
                    }else if(checked1){
                        previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_toilet_mobile));
                        checked1 =false;
                    } else if (checked2) {
                        previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_post));
                        checked2 = false;
                    } else if (checked4) {
                        previousMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_street));
                        checked4 = false;
                    }


                // A type other than 0, 1, 2 or 4 changes no icon and sets no flag, so the next
                // selection restores nothing.
                int type = bean.getType();
                switch (type) {
                    case 0:
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_toilet_fixed_selected));
                        checked0 = true;
                        break;
                    case 1:
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_toilet_mobile_selected));
                        checked1 = true;
                        break;
                    case 2:
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_post_selected));
                        checked2 = true;
                        break;
                    case 4:
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_street_selected));
                        checked4 = true;
                        break;

                }



                previousMarker = marker;



                showMarkerData(bean);

            }
        }
    };

    /**
     * Shows the detail panel and binds the go button to this bean; each call replaces the previous
     * listener, so the button always targets the last tapped toilet.
     */
    private void showMarkerData(Toilet bean) {
        rlDetails.setVisibility(View.VISIBLE);

        detailsName.setText("编号："+bean.getKey());
        detailsAddress.setText("地址："+bean.getAddress());


        detailsGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentLatLng(ToiletMainAvtivity.this,bean.getLat(),bean.getLng());

            }
        });
        rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("卫生间模块点击");

            }
        });


    }

    /**
     * Appends "label:\tkey" to the prefix, adding a newline first only when the prefix is longer
     * than 3 characters. Example: ("", "编号", 7) gives "编号:\t7", and ("abcd", "x", 1) gives
     * "abcd\nx:\t1".
     */
    private String appendData(String nameBuilder, String label, Object key) {
        StringBuilder result = new StringBuilder(nameBuilder);
        if (nameBuilder.length() > 3) {
            result.append("\n");
        }
        return result.append(label + ":\t").append(key).toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the markers each time the screen becomes visible, including on return from the
        // search or route screens.
        requestMapNearby();

        if (isNeedShowGuide("IS_FIRST_TOILET_VERSION", "tx.is_need_show_toilet_main_guide")) {
            showFunctionGudie();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        baiduMapHelper =null;
        mMapView=null;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_toilet_search})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_toilet_search: {
                Intent toSearch = new Intent(getApplicationContext(), SearchBaiduPoiActivity.class);
                // Request code 0 is the code onActivityResult checks to take the searched
                // position.
                startActivityForResult(toSearch, 0);
                break;
            }
        }
    }




    private void showFunctionGudie() {
        //  if KEY_Toilet equals true, the guide has not been shown yet
        final SharedPreferences sp = getSharedPreferences("runInfo", 0);
        boolean isShow = sp.getBoolean(KEY_Toilet, true);

        if (isShow) {
            final ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(guides[position]);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            iv.setOnClickListener(v -> {
                position++;

                if (position < guides.length) {
                    iv.setImageResource(guides[position]);
                } else {
                    rlContent.removeView(iv);
                }
            });

             rlContent.addView(iv);

            setHasShowGuide("IS_FIRST_TOILET_VERSION", "tx.is_need_show_toilet_main_guide");

            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean(KEY_Toilet, false);
            edit.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {

            if (requestCode == 0) {
                // Missing extras default to 0, which checkParams rejects with a toast.
                double lat = intent.getDoubleExtra("LAT", 0);
                double lng = intent.getDoubleExtra("LNG", 0);

                selectLatLng = new LatLng(lat, lng);
                requestMapNearby();
            }
        }
    }

    /**
     * Clears every overlay, including the highlighted marker, zooms to the selected point and
     * marks it, then queries the server only if checkParams accepts the coordinates.
     */
    private void requestMapNearby() {
        baiduMapHelper.clear();
        baiduMapHelper.zoomTo(selectLatLng, DEFAULT_ZOOM);
        baiduMapHelper.addMarker(selectLatLng, selectLatLng, R.drawable.icon_marker, false);
        // 判断经纬度不为零
        if (checkParams()) {
        toQueryNearBy(TXLatLng.parse(selectLatLng));
    }
    }

    /**
     * Sends the latitude and longitude to the nearby-toilet endpoint. The callback runs on the
     * main thread and parses the result as a JSON array of Toilet. A null result or an empty list
     * shows the "cannot get nearby toilets" toast and adds no markers.
     */
    protected void toQueryNearBy(TXLatLng txLatLng) {
        TXBaseRequest request = new TXProgressRequest(ToiletModule.QUERY_NEARBY_TOILET.getUrl());
        request.addData("lat", txLatLng.getLatitude());
        request.addData("lng", txLatLng.getLongitude());
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);

                if (response.getResult() != null) {
                    List<Toilet> data = JSON.parseArray(response.getResult(), Toilet.class);

                    if (data != null && data.size() > 0) {
                        onBikeStationReturned(data);
                    } else {
                        ToastUtil.show("无法获取附近公共卫生间");
                    }
                } else {
                    ToastUtil.show("无法获取附近公共卫生间");
                }
            }
        });

        request.execute();
    }

    /**
     * Sets the helper's default descriptor before each addMarker, so every marker is created with
     * its type's icon. A type other than 0, 1, 2 or 4 keeps whatever descriptor was set last,
     * often the previous toilet's icon. Nothing is drawn if the helper has already been nulled in
     * onDestroy.
     */
    protected void onBikeStationReturned(List<Toilet> data) {
        if (baiduMapHelper != null) {

            for (Toilet toilet : data) {

                if (toilet.getType() == 0) {
                    baiduMapHelper.setDefaultMarkerBitmapDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.marker_toilet_fixed));
                } else if (toilet.getType() == 1) {
                    baiduMapHelper.setDefaultMarkerBitmapDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.marker_toilet_mobile));
                } else if (toilet.getType() == 2) {
                    baiduMapHelper.setDefaultMarkerBitmapDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.marker_post));
                }else if (toilet.getType() == 4) {
                    baiduMapHelper.setDefaultMarkerBitmapDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.marker_street));
                }

                baiduMapHelper.addMarker(toilet.getLatLng(), toilet);

            }

        }
    }


    private boolean checkParams() {
        // A zero on either axis counts as no position: a search result without coordinates, read
        // as (0, 0), is rejected here.
        if (selectLatLng.latitude == 0 || selectLatLng.longitude == 0) {
            ToastUtil.show("请在地图上选择位置");
            return false;
        }
        return true;
    }

    /**
     * The coordinates go as strings because ToiletLineActivity reads them with getStringExtra and
     * parses them with Double.valueOf.
     */
    public void intentLatLng (Activity activity, Double enLat, Double enLng){
            Intent intent = new Intent(activity, ToiletLineActivity.class);
            intent.putExtra("enLat", String.valueOf(enLat));
            intent.putExtra("enLng", String.valueOf(enLng));
            activity.startActivity(intent);

    }


}
