/*
 * Base fragment for the bike screens that asks the server for bike stations near a point and hands
 * the results to subclasses. toQueryNearBy sends the latitude and longitude in a progress request.
 * The reply is handled on the main thread and parsed from a JSON array into BikeStationBean
 * objects. A non-empty list goes to the onBikeStationReturned hook, which subclasses override. A
 * missing or empty result shows a toast instead. The hook is not called for an empty result.
 */
package com.priritro.zsgj.module.bike.fragment;

import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BikeModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.base.BikeStationBean;

import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;

public class BaseBikeFragment extends BaseFragment {

    protected void toQueryNearBy(TXLatLng latLng) {
        TXBaseRequest request = new TXProgressRequest(BikeModule.QUERY_NEARBY.getUrl());
        request.addData("lat", latLng.getLatitude());
        request.addData("lng", latLng.getLongitude());
        request.setMainThreadCallback(new NetworkCallback() {

            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);

                // Both a null result and an empty parsed list lead to the same toast, so
                // subclasses never receive an empty list.
                if (response.getResult() != null) {
                    List<BikeStationBean> data = JSON.parseArray(response.getResult(), BikeStationBean.class);
                    if (data != null && data.size() > 0) {
                        onBikeStationReturned(data);
                    } else {
                        ToastUtil.show("无法获取附近自行车站点数据");
                    }
                } else {
                    ToastUtil.show("无法获取附近自行车站点数据");
                }
            }
        });
        request.execute();
    }

    /**
     * Hook that does nothing here; subclasses override it to show the stations. Because it runs on
     * the main thread, overrides can update views directly.
     */
    protected void onBikeStationReturned(List<BikeStationBean> data) {

    }
}
