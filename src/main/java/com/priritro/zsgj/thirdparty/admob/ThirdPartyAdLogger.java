/*
 * Reports one ad event by sending the ad category, the event code and this device's id to the
 * thirdPartyAdLog URL. Any exception thrown while building or executing the request is caught and
 * logged, so onEvent does not throw from those steps.
 */
package com.priritro.zsgj.thirdparty.admob;

import android.util.Log;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;

import k.daniel.android.util.DeviceInfoUtil;

public class ThirdPartyAdLogger {


    public static void onEvent(final int adType, final int eventType) {

        try {
            TXBaseRequest request = new HyBaseRequest(ThirdPartyAdModule.thirdPartyAdLog.getUrl());

            request.addData("ad_category_id", (adType));

            request.addData("trigger_type", (eventType));

            request.addData("device_no", DeviceInfoUtil.getDeviceId(AppContext.getContext()));

            request.setWorkThreadCallback(new NetworkCallback() {
                @Override
                public void onSuccess(TXResponse response) {
                    // Only success writes a debug line; errors go to the default NetworkCallback
                    // handling.
                    Log.d("THIRD_PARTY_AD_EVENT", adType + " : " + eventType + " 事件上报成功");
                }

                @Override
                public void onError(TXResponse response) {
                    super.onError(response);
                }
            });

            request.execute();

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" before it is
            // logged.
            Log.e("日志上报错误", String.valueOf(e.getMessage()));
        }


    }


}
