/*
 * Sends a bus error report to the server. reportError copies each ErrorBean field into a request
 * for the REPORT_ERROR URL and shows the server's result message as a toast. reportGhost builds a
 * type-2 report from a line, a station and the device's current location, then hands it to
 * reportError.
 */
package com.priritro.zsgj.module.bus.model;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ErrorModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.ErrorBean;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import k.daniel.android.util.ToastUtil;

public class BusErrorReportModel extends BaseCompleteErrorModel<ErrorBean> {
    public void reportError (ErrorBean error) {
        TXBaseRequest request = new TXBaseRequest(ErrorModule.REPORT_ERROR.getUrl());
        request.addData("user_id", error.getUserId());
        request.addData("line_id", error.getLineId());
        request.addData("station_no", error.getStationNo());
        request.addData("error_content", error.getErrorContent());
        request.addData("error_extra", error.getErrorExtra());
        request.addData("lng", error.getLng());
        request.addData("lat", error.getLat());
        request.addData("type", error.getType());
        // The callback runs on the main thread, where the toast is shown. The parent onSuccess
        // runs before the message is displayed.
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                ToastUtil.show(response.getResultMsg());
            }
        });
        request.execute();
    }

    /**
     * The errorExtra argument is stored as the error content, so it is sent as error_content.
     * error_extra carries whatever the new ErrorBean holds.
     */
    public void reportGhost(String errorExtra,int lineId ,int stationNo) {
        ErrorBean error = new ErrorBean();
        error.setErrorContent(errorExtra);
        error.setLineId(lineId);
        error.setStationNo(stationNo);
        error.setType(2);
        LatLng latLng = LocationService.getInstance().getCurrentLatLng();
        // With no location fix yet, lat and lng keep the bean's initial values, and the report is
        // still sent.
        if (latLng != null) {
            error.setLat(latLng.latitude);
            error.setLng(latLng.longitude);
        }
        this.reportError(error);
    }
}
