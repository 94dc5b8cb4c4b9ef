/*
 * Asks the server for bus stations near a point and broadcasts the reply, parsed as a list of
 * strings, to every DataSource listener. The BDLocation overload only pulls latitude and longitude
 * out of a Baidu location fix and delegates to the coordinate version.
 */
package com.priritro.zsgj.module.bus.model;

import android.text.TextUtils;

import com.android.volley.Request;
import com.baidu.location.BDLocation;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BusModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;
import support.listener.DataSource;

/**
 * 附近的站点
 */
public class NearbyStationModel extends DataSource<List<String>> {

    /**
     * 请求附近的站点
     */
    public void requestNearby(BDLocation bdLocation) {
        requestNearby(bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    /**
     * 请求附近的站点
     */
    public void requestNearby(double latitude, double longitude) {
        TXBaseRequest request = new TXBaseRequest(BusModule.GET_NEARBY_DETAIL.getUrl());
        request.setPriority(Request.Priority.HIGH);
        request.addData("lat", latitude);
        request.addData("lng", longitude);
        // The search radius is fixed at 0.4 for every request.
        request.addData("radius", 0.4d);
        // The callback runs on a worker thread, so listeners reached through callAll are called
        // off the main thread.
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse txResponse) {
                processResult(txResponse);
                if (txResponse.getResult() == null) {
                    ToastUtil.show("抱歉，附近未找到公交站点!");
                }
            }
        });
        request.execute();
    }

    private void processResult(TXResponse txResponse) {
        // A null or empty result notifies no listener; only a null one leads to the not-found
        // toast after this returns.
        if (!TextUtils.isEmpty(txResponse.getResult())) {
            List<String> stations = JSON.parseArray(txResponse.getResult(), String.class);
            // Falls back to an empty list if parsing yields null, so listeners always receive a
            // non-null list.
            if (stations == null)
                stations = new ArrayList<>();
            this.callAll(stations);
        }
    }


}
