/*
 * Supplies the ride QR code data as a PayGetCodeBean through a BaseCache subclass held as a lazily
 * created singleton. sync requests the code from the PAY_GET_CODE endpoint and, on success, parses
 * the response and hands the bean to the base class through onDataUpdate. A failure is only
 * printed, and no update is made. getDefault supplies a bean with isEnable false, and
 * parseJsonString rebuilds a bean from JSON, both for the base class to use.
 */
package com.priritro.zsgj.v50.bus;

import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.HomeModule;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.bean.PayGetCodeBean;

import k.daniel.android.util.plus.BaseCache;

import support.json.my.JSON;

public class BusCodeDataSource extends BaseCache<PayGetCodeBean> {

    private static BusCodeDataSource busCodeDataSource;

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static BusCodeDataSource getInstance() {
        if (busCodeDataSource == null) {
            busCodeDataSource = new BusCodeDataSource();
        }
        return busCodeDataSource;
    }

    @Override
    public void sync(final Callback<PayGetCodeBean> callback) {
        HyBaseRequest request = new HyBaseRequest(HomeModule.PAY_GET_CODE.getUrl());
        System.out.println("请求乘车二维码");
        // Callbacks arrive on the main thread, so onDataUpdate also runs there.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                String result = response.getResult();
                System.out.println("成功乘车二维码回调" + result);
                PayGetCodeBean bean = JSON.parseObject(result,PayGetCodeBean.class);
                BusCodeDataSource.this.onDataUpdate(bean);
            }

            @Override
            public void onError(TXResponse response) {
                super.onError(response);
                String result = response.getResult();
                System.out.println("失败乘车二维码回调" + result);
            }
        });
        request.execute();
    }

    @Override
    public PayGetCodeBean getDefault() {
        PayGetCodeBean bean = new PayGetCodeBean();
        bean.setIsEnable(false);
        return bean;
    }

    @Override
    public PayGetCodeBean parseJsonString(String jsonStr) {
        return JSON.parseObject(jsonStr, PayGetCodeBean.class);
    }
}
