/*
 * Runs one bus-line detail search in a fixed city for a given line uid and delivers the result
 * directly to the caller's listener. A new BusLineSearch is created for every call, and the class
 * holds no state besides its logger.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap;

import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;

import k.daniel.android.util.log.SimpleLog;

public class PoiBusLineDetail {
    SimpleLog log = new SimpleLog("BusLinePoi");

    public void searchLine(String uid, OnGetBusLineSearchResultListener onGetDrivingRouteResultListener) {
        BusLineSearch drivingRouteSearch = BusLineSearch.newInstance();
        BusLineSearchOption busLineSearchOption = new BusLineSearchOption();
        busLineSearchOption.city("呼和浩特");
        busLineSearchOption.uid(uid);
        drivingRouteSearch.setOnGetBusLineSearchResultListener(onGetDrivingRouteResultListener);
        drivingRouteSearch.searchBusLine(busLineSearchOption);
    }
}
