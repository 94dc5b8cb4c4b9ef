/*
 * Requests real-time vehicle data for one line at one station and delivers it, as a bean of the
 * caller-chosen BaseRealBean subtype, to a single onComplete action. requestReal throttles calls
 * through lastRequestTime, and executeRequest sends the request while a progress dialog is shown.
 * Both the success and error callbacks dismiss the dialog, call onComplete and clear the throttle,
 * and an error reply still reaches onComplete as an empty bean built for the same line and
 * station.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BusModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.bean.BaseRealBean;

import k.daniel.android.util.ProgressDialogHelper;

import support.executor.functions.Action1;
import support.executor.functions.FunctionCaller;
import support.json.my.JSON;
import support.util.UnixTimeUtil;

/**
 * 实时公交
 */
public class RealModel<T extends BaseRealBean> {
    Action1<T> onComplete;

    public void setOnComplete(Action1<T> onComplete) {
        this.onComplete = onComplete;
    }

    /**
     * Target class both for parsing the reply and for building the empty bean on error.
     */
    Class<T> type;

    public RealModel(Class<T> type) {
        this.type = type;
    }

    /**
     * Unix seconds of the last accepted request; set back to 0 once a response arrives, which lets
     * the next call through at once.
     */
    int lastRequestTime;

    /**
     * 两次请求之间的最小间隔（秒）
     */
    public static final int REQUEST_INTERVAL = 2;

    /**
     * 请求实时公交
     *
     * @param lineId    线路id
     * @param stationNo 站点序号
     */
    public boolean requestReal(int lineId, int stationNo) throws Exception {
        int now = UnixTimeUtil.getTime();
        // With the last request at 100 s, a call at 101 s gives 1 < 2 and throws; a call at 102 s
        // passes.
        if (now - lastRequestTime < REQUEST_INTERVAL) {
            throw new Exception("请求过快，请稍后再试...");
        }
        lastRequestTime = UnixTimeUtil.getTime();
        executeRequest(lineId, stationNo);
        lastRequestTime = now;
        return true;
    }

    private void executeRequest(final int lineId, final int stationNo) {
        TXBaseRequest request = new TXBaseRequest(BusModule.GET_REAL_NEW.getUrl());
        request.addData("line_id", lineId);
        request.addData("station_no", stationNo);
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse txResponse) {
                super.onSuccess(txResponse);
                System.out.println("实时车辆：" + txResponse.getResult());
                ProgressDialogHelper.getInstance().dismiss();
                T baseRealBean = JSON.parseObject(txResponse.getResult(), type);
                FunctionCaller.call(onComplete, baseRealBean);
                resetLastRequestTime();
            }

            @Override
            public void onError(TXResponse txResponse) {
                super.onError(txResponse);
                ProgressDialogHelper.getInstance().dismiss();
                // On failure onComplete still gets a bean, built empty for the requested line and
                // station, so callers need no separate error path.
                T bean = BaseRealBean.buildEmptyBean(lineId, stationNo, type);
                FunctionCaller.call(onComplete, bean);
                resetLastRequestTime();
            }
        });
        request.execute();
        ProgressDialogHelper.getInstance().showDialog();
    }

    private void resetLastRequestTime() {
        lastRequestTime = 0;
    }

}
