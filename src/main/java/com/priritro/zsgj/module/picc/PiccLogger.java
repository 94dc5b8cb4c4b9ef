/*
 * Sends PICC contact events to the server with an event type and the device id. It is
 * fire-and-forget: the response is ignored. Any exception while building or sending the request is
 * caught and logged, so the click handlers that call it cannot crash.
 */
package com.priritro.zsgj.module.picc;

import android.util.Log;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;

import k.daniel.android.util.DeviceInfoUtil;

public class PiccLogger {
    /**
     * Sent as trigger_type: 1 for a contact-button tap and 2 for a confirmed dial.
     */
    public static int EVENT_CLICK_BUTTON = 1;
    public static int EVENT_CALL_PHONE = 2;

    public static void onEvent(int eventType) {
        try {
            TXBaseRequest request = new HyBaseRequest(PiccModule.piccPhoneLog.getUrl());
            request.addData("trigger_type", eventType);
            request.addData("device_no", DeviceInfoUtil.getDeviceId(AppContext.getContext()));

            request.setWorkThreadCallback(new NetworkCallback() {
                @Override
                public void onSuccess(TXResponse response) {

                }

                @Override
                public void onError(TXResponse response) {

                    super.onError(response);
                }
            });

            request.execute();
        } catch (Exception e) {
            Log.e("日志上报错误", e.getMessage());
        }
    }
}
