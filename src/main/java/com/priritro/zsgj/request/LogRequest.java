/*
 * Sends one device report to the log endpoint. It carries the device id, IMEI, IMSI and MAC
 * address read through helper utilities. Failures while collecting values are logged, and the
 * request is still executed from the finally block.
 */
package com.priritro.zsgj.request;

import android.util.Log;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.LogModule;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.v50.log.HYLogUtil;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.MacUtils;
import k.daniel.android.util.MobileInfoUtil;

/**
 * 日志上报
 */
public class LogRequest {

    public static void logDevice(){
        TXBaseRequest request = new HyBaseRequest(LogModule.logDevice.getUrl());
        try {
            String imei = MobileInfoUtil.getIMEI(AppContext.getContext());
            String imsi = MobileInfoUtil.getIMSI(AppContext.getContext());
            // Defaults to an empty string so a failure to read the MAC still sends the other
            // fields.
            String mac = "";
            try {
                mac = MacUtils.getMobileMAC(AppContext.getContext());
            }catch (Exception e){
                HYLogUtil.w("无法获取该设备MAC地址" + e.getMessage());
            }
            String deviceId = DeviceInfoUtil.getDeviceId(AppContext.getContext());
            request.addData("device_no", deviceId);
            request.addData("imei", imei);
            request.addData("imsi", imsi);
            request.addData("mac", mac);
            // The response is not used: success does nothing, and errors get only the default
            // handling in super.
            request.setWorkThreadCallback(new NetworkCallback() {
                @Override
                public void onError(TXResponse response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(TXResponse response) {
                }
            });
        }catch (Exception e){
            Log.e("设备日志上报错误" , e.getMessage());
        }finally {
            // Executes even if reading an identifier threw; in that case the request goes out with
            // only the fields added before the failure.
            request.execute();
        }
    }
}
