/*
 * Requests bus stations near a coordinate and pushes the parsed result to the DataSource listeners
 * through callAll. getInstance shares one model. The last parsed result is kept in netData. The
 * callback runs on a worker thread, so listeners are called off the main thread.
 */
package com.priritro.zsgj.module.other.model;

import android.app.Activity;
import android.content.Context;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.HomeModule;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.other.bean.GetNearByStationBean;
import com.priritro.zsgj.v50.log.HYLogUtil;

import support.json.my.JSON;
import support.listener.DataSource;

public class GetNearByStationModel extends DataSource<GetNearByStationBean> {
    private static GetNearByStationModel getNearByStationModel;


    /**
     * The application context is stored instead of the activity, so the static singleton does not
     * hold the activity.
     */
    private Context mContext;
    private GetNearByStationBean netData;

    public GetNearByStationModel(Activity context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Lazy singleton. The application context from the first call is kept, and the arguments of later calls
     * are ignored.
     */
    public static GetNearByStationModel getInstance(Activity context) {
        if (getNearByStationModel == null) {
            getNearByStationModel = new GetNearByStationModel(context);
        }
        return getNearByStationModel;
    }


    /**
     * Coordinates are sent as Java's double-to-string text: 30.25 becomes "30.25", while a tiny
     * value such as 0.0001 becomes "1.0E-4".
     */
    public void requestInfo(double latitude, double longitude) {
        HyBaseRequest request = new HyBaseRequest(HomeModule.GET_NEARBYSTATION.getUrl());

        request.addData("lat",latitude+"");
        request.addData("lng",longitude+"");



        HYLogUtil.v("坐标已获取,开始请求附近站点");
        System.out.println("请求首页附近站点");

        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                String result = response.getResult();
                System.out.println("首页附近站点" + result);

                // With a null result no listener is notified and netData keeps the previous
                // result.
                if (result == null) return;

                netData = JSON.parseObject(result,GetNearByStationBean.class);

                callAll(netData);
            }
        });
        request.execute();
    }

}
