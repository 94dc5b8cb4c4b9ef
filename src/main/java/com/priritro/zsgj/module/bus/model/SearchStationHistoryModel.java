/*
 * Keeps a cached list of searched stations under one fixed key, loading it into t when constructed
 * and saving the whole list after every change. addItem skips entries already present by equals
 * and marks new ones as history, and deleteItem saves only when something was removed.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.base.cache.BaseCacheModel;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;

import java.util.ArrayList;

public class SearchStationHistoryModel extends BaseCacheModel<ArrayList<StationSearchBean>> {

    public SearchStationHistoryModel() {
        t = get();
    }

    public static final String CACHE_SEARCH_STATION_HISOTRY = "CacheSearchStationHisotry";

    @Override
    public String getKey() {
        return CACHE_SEARCH_STATION_HISOTRY;
    }

    /**
     * 数据丢失时重置为空列表
     */
    @Override
    public void onLostData() {
        super.onLostData();
        // Replaces lost cached data with an empty list and saves it.
        setDataAndSave(new ArrayList<StationSearchBean>());
    }


    public void addItem(StationSearchBean stationSearchBean) {
        if (!t.contains(stationSearchBean)){
            stationSearchBean.setHistory(true);
            t.add(stationSearchBean);
            setDataAndSave(t);
        }

    }

    public void deleteItem(StationSearchBean stationSearchBean) {
        if (t.contains(stationSearchBean)){
            // Removes the first element equal to the given bean.
            t.remove(stationSearchBean);
            setDataAndSave(t);
        }

    }
}
