/*
 * Finds bus lines by name in a fixed city in two stages. searchLine runs a POI keyword search;
 * then, for each bus-line POI whose name shows the wanted terminal, a PoiBusLineDetail search is
 * started by its uid. The details go to the OnGetBusLineSearchResultListener given through the
 * setter. That listener must be set before the POI result arrives, because it is read at that
 * moment. Each matching POI starts its own detail search, so the listener may be called several
 * times for one searchLine call.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap;

import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

import k.daniel.android.util.log.SimpleLog;

public class PoiBusLine {
    SimpleLog log = new SimpleLog("BusLinePoi");
    private String lineName;
    /**
     * Stored by searchLine and read later by the POI listener, so a second searchLine call made
     * before the first result arrives changes the filter for both.
     */
    private String endStationName;
    private OnGetBusLineSearchResultListener onGetBusLineSearchResultListener;

    public OnGetBusLineSearchResultListener getOnGetBusLineSearchResultListener() {
        return onGetBusLineSearchResultListener;
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener onGetBusLineSearchResultListener) {
        this.onGetBusLineSearchResultListener = onGetBusLineSearchResultListener;
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            int i=0;
            // On an error the result is dropped, and nothing reaches the bus-line listener.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> pois = poiResult.getAllPoi();
                for (PoiInfo poi : pois) {
                    if (poi.type == PoiInfo.POITYPE.BUS_LINE) {
                        // 只查询终点站匹配的线路
                        if (poi.name.contains(endStationName + ")") || poi.name.contains(endStationName.substring(0, endStationName.length() - 1) + ")")) {
                            log.i(poi.name);
                            PoiBusLineDetail inner = new PoiBusLineDetail();
                            inner.searchLine(poi.uid, onGetBusLineSearchResultListener);
                        }else {
// Counts non-matching bus-line POIs, only for the console print.
i++;

                            System.out.println("i:"+i);
                        }
                    }
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    public void searchLine(String lineName, String endStationName) {
        // Each call creates a new PoiSearch that shares the same poiListener.
        PoiSearch busLineSearch = PoiSearch.newInstance();
        busLineSearch.setOnGetPoiSearchResultListener(poiListener);
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city("呼和浩特");
        this.lineName = lineName;
        this.endStationName = endStationName;
        citySearchOption.keyword(lineName);
        busLineSearch.searchInCity(citySearchOption);
    }

}
