/*
 * Fetches real-time arrival data for several line/station pairs in one request. The caller passes
 * RequestObject pairs, which are sent under the params key. The JSON array reply is parsed in the
 * main-thread callback and handed to the inherited completion callback, or to the error callback
 * when the array is empty.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BusModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.bus.bean.StationRealResult;

import java.util.List;

import support.json.my.JSON;

public class MutilRealModel extends BaseCompleteErrorModel<List<StationRealResult>> {

    public void request(List<RequestObject> requestObjects) {
        TXBaseRequest request = new TXBaseRequest(BusModule.GET_MULTI_REAL.getUrl());
        request.addData("params", requestObjects);
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse txResponse) {
                super.onSuccess(txResponse);
                String result = txResponse.getResult();
                // A null result ends here without calling either the completion or the error
                // callback.
                if (result == null) return;
                List<StationRealResult> stationRealResults = JSON.parseArray(result, StationRealResult.class);
                // An empty array counts as a failure, so completion listeners only ever see at
                // least one result.
                if (stationRealResults.size() > 0) {
                    MutilRealModel.this.onExcComplete(stationRealResults);
                    System.out.println("线路实时数据：" + stationRealResults.toString());
                } else {
                    MutilRealModel.this.onExcError(new Exception("没有找到数据"));
                }
            }
        });
        request.execute();
    }

    public static class RequestObject {
        int station_no;
        int line_id;

        public int getStation_no() {
            return station_no;
        }

        public int getLine_id() {
            return line_id;
        }

        /**
         * Takes the line id first and the station number second.
         */
        public RequestObject(int lineId, int stationNo) {
            this.station_no = stationNo;
            this.line_id = lineId;
        }
    }
}
