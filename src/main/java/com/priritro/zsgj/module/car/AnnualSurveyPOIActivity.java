/*
 * Lists annual-inspection service points near the user. onCreate sets the inherited reference
 * position `current` to the located position, or to a default with a toast, and finds the list
 * fragment. Each onStart asks the server for nearby points of this activity's type. Every returned
 * point gets its distance from `current` and the type, and the list is sorted nearest first before
 * it goes to the list fragment. A help link opens a web page.
 */
package com.priritro.zsgj.module.car;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.CarServiceModule;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;

/**
 * 年检服务点
 */

public class AnnualSurveyPOIActivity extends CarServiceBasePOIActivity {

    CarPoiListFragment carPoiListFragment;
    private List<TxPoi> txPois;
    /**
     * Sent to the server as the point category and copied onto every returned point.
     */
    private int type = 6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_service_annual_survey);

        LocationService locationService = LocationService.getInstance();
        if (locationService.hasLocation())
            current = locationService.getCurrentLatLng();
        else {
            current = LocationService.defaultLatLng;
            ToastUtil.show("暂时未获取到位置");
        }
        carPoiListFragment = (CarPoiListFragment) getSupportFragmentManager().findFragmentById(R.id.CarPoiListFragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // current is set in every branch of onCreate, so the list is refreshed each time the
        // activity becomes visible again.
        if (current != null)
            requestNearby();
    }

    @OnClick(R.id.tv_need_know)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_need_know:
                String webType = "InspectionHelp.html";
                WebViewActivity.showWeb(this, HelpUrl.getUrl(webType), "年检须知");
                break;
        }
    }

    /**
     * 获取附近服务点
     */
    @Override
    public void requestNearby() {
        TXBaseRequest request = new TXProgressRequest(CarServiceModule.GET_NEARBY_POI.getUrl());
        request.addData("type", type);
        request.addData("lat", current.latitude);
        request.addData("lng", current.longitude);
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse resp) {
                super.onSuccess(resp);
                // A null result only shows a toast; the fragment keeps whatever list it had
                // before.
                if (resp.getResult() != null) {
                    txPois = JSON.parseArray(resp.getResult(), TxPoi.class);
                    for (int i = 0; i < txPois.size(); i++) {
                        txPois.get(i).generateDistance(current);
                        txPois.get(i).setType(type);
                    }
                    // Sorts in ascending order of iDistance. Example: points at 300 and 1200
                    // compare as 300 - 1200 = -900, so the 300 one comes first.
                    Collections.sort(txPois, new Comparator<TxPoi>() {
                        @Override
                        public int compare(TxPoi o1, TxPoi o2) {
                            return o1.iDistance - o2.iDistance;
                        }
                    });
                    onPoiUpdate(txPois);
                } else{
                    ToastUtil.show("当前位置没有获取到数据");
                }
            }
        });

        request.execute();

    }

    private void onPoiUpdate(List<TxPoi> pois) {
        carPoiListFragment.setTxPois(pois);
    }

    /**
     * The bound-based variant does nothing in this activity; only the no-argument request is used.
     */
    @Override
    public void requestNearby(LatLng bound) {

    }
}
