/*
 * Shows places of one service type near a position, either as a list or on a map. The launch
 * intent sets the title, the type code and the marker icon. Each call to requestNearby posts the
 * type and coordinates, gives every returned TxPoi its distance from the request point, sorts the
 * results nearest first and passes the same list to both fragments. The mode button switches
 * between the two fragments and fetches again. A place picked on the search screen replaces the
 * position and starts a new request.
 */
package com.priritro.zsgj.module.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.CarServiceModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.activity.SelectPointMapActivity;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.module.bus.search.SearchBaiduPoiActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;

public class NearbyPOIActivity extends CarServiceBasePOIActivity {

    @ViewInject(R.id.tv_main_title)
    TextView tv_main_title;
    @ViewInject(R.id.tv_change_mode)
    TextView tv_change_mode;
    @ViewInject(R.id.tv_search)
    TextView tv_search;
    private FragmentManager fragmentManager;

    private String title;
    private int type;
    private static final String POI_ICON ="ICON";
    public static final String POI_TITLE = "POI_TITLE";
    public static final String POI_TYPE = "TYPE";
    private List<TxPoi> txPois = new ArrayList<>();


    /**
     * Index 0 is the list fragment and index 1 the map fragment, and index holds the one on
     * screen.
     */
    CarBaseFragment[] fragments = new CarBaseFragment[2];
    /**
     * Read with index after each switch, so the button names the mode a second tap would bring
     * back. For example, after the first tap index is 1, the map shows, and the label becomes
     * modes[1], the list.
     */
    String[] modes = new String[]{
            "地图",
            "列表"
    };
    int index=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_service_nearby);
        ViewUtils.inject(this);
        fragments[0] = new CarPoiListFragment();
        CarPoiMapFragment mapFragment = new CarPoiMapFragment();
        // Set before the map fragment is added so its markers use the icon chosen on the category
        // grid.
        mapFragment.setMarkerIcon(getIntent().getIntExtra(POI_ICON,R.drawable.icon_marker));
        fragments[1] = mapFragment;
        title = getIntent().getStringExtra(POI_TITLE);
        tv_main_title.setText(title);
        // Without an extra, the type falls back to parking.
        type = getIntent().getIntExtra(POI_TYPE, CarServiceNearbyFragment.TYPE_PARK);
        showFragment(index);
    }

    /**
     * A fragment is added under its class name the first time it is shown; after that it is only
     * shown while the other one is hidden.
     */
    private void showFragment(int show){
        CarBaseFragment showing = fragments[show];
        CarBaseFragment hiding = fragments[nextPositon()];
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        if(fragmentManager.findFragmentByTag(showing.getClass().getName())==null){
            transaction.add(R.id.fl_content,showing, showing.getClass().getName());
            transaction.commit();
        }
        else {
            transaction.show(showing);
            transaction.hide(hiding);
            transaction.commit();
        }
        // Fetching again after each switch gives the fragment now shown a fresh list, when a
        // position is known.
        if(current!=null){
            requestNearby(current);
        }

    }

    /**
     * Steps through the array and wraps: with two fragments, 0 gives 1 and 1 gives 0.
     */
    private int nextPositon() {
        return (index+1)%fragments.length;
    }
    private int moveToNext(){
        index = nextPositon();
        return index;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    @Override
    public void requestNearby(final LatLng latlng) {
        TXBaseRequest request = new TXProgressRequest(CarServiceModule.GET_NEARBY_POI.getUrl());
        request.addData("type",type);
        request.addData("lat",latlng.latitude);
        request.addData("lng",latlng.longitude);
        // This callback runs on the main thread, so it may update the fragments directly.
        request.setMainThreadCallback(new NetworkCallback(){
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                if(response.getResult()!=null) {
                    txPois = JSON.parseArray(response.getResult(),TxPoi.class);
                    for (int i =0;i<txPois.size();i++){
                        // Distances are measured from the point that was requested, not from the
                        // device's position.
                        txPois.get(i).generateDistance(latlng);
                        txPois.get(i).setType(type);
                    }
                    Collections.sort(txPois, new Comparator<TxPoi>() {
                        @Override
                        public int compare(TxPoi lhs, TxPoi rhs) {
                            // Ascending by distance: for 800 and 120 this returns 680, so the
                            // place at 120 comes first.
                            return lhs.iDistance - rhs.iDistance;
                        }
                    });

                    onPoiUpdate(txPois);
                }
                else {
                    ToastUtil.show("没有获取到附近数据");
                }
            }
        });
        request.execute();
    }

    private void onPoiUpdate(List<TxPoi> txPois) {
        // Both fragments get the same list, so list and map always show the same results.
        fragments[0].setTxPois(txPois);
        fragments[1].setTxPois(txPois);
    }

    @OnClick({R.id.ll_search, R.id.tv_change_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent(getApplicationContext(), SelectPointMapActivity.class);
                // setClass replaces the class given to the constructor, so the search screen is
                // what opens, under request code 666.
                intent.setClass(getApplicationContext(), SearchBaiduPoiActivity.class);
                startActivityForResult(intent,666);
                break;
            case R.id.tv_change_mode:
                showFragment(moveToNext());
               tv_change_mode.setText(modes[index]);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== RESULT_OK){
            if(requestCode==666){
                // Coordinates fall back to 0 when the extras are missing; the name extra is
                // optional and only updates the search box.
                current = new LatLng(data.getDoubleExtra("LAT",0),data.getDoubleExtra("LNG",0));
                if(data.hasExtra("name"))
                tv_search.setText(data.getStringExtra("name"));
                setCurrent(current);
            }
        }
    }

    /**
     * Launcher that packs title, type and marker icon into the extras onCreate reads.
     */
    public static void showPOI(Activity activity,String title,int type, int resource){
        Intent intent = new Intent(activity,NearbyPOIActivity.class);
        intent.putExtra(POI_TITLE, title);
        intent.putExtra(POI_TYPE,type);
        intent.putExtra(POI_ICON,resource);
        activity.startActivity(intent);
    }
 }
