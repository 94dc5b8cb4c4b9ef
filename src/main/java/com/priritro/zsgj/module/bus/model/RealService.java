/*
 * Keeps a process-wide cache of real-time station results and fills LineStationMap items from it.
 * getLineReal looks up each line/station pair by a lineId-stationNo key, attaches valid cached
 * results in place and, when forced, asks MutilRealModel for the misses. The reply is merged into
 * the cache and the whole map is broadcast to listeners. updateLineReal only reads the cache,
 * while requestLineReal also fetches.
 */
package com.priritro.zsgj.module.bus.model;

import android.util.Log;

import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.StationRealResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.listener.DataSource;

public class RealService extends DataSource<Map<String, StationRealResult>> {
    private static RealService mService;

    /**
     * Static, so it is shared across instances; entries are added only from fetched results.
     */
    static Map<String, StationRealResult> map = new HashMap<>();

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized RealService getInstance() {
        RealService service;
        if (mService == null) {
            service = new RealService();
            mService = service;
        } else {
            service = mService;
        }
        return service;
    }

    public List<LineStationMap> updateLineReal(List<LineStationMap> lineStationMaps) {
        return getLineReal(lineStationMaps, false);
    }

    /**
     * 强制执行请求
     */
    public List<LineStationMap> requestLineReal(List<LineStationMap> lineStationMaps) {
        Log.d("实时线路请求", "querys数量：" + lineStationMaps.size());
        return getLineReal(lineStationMaps, true);
    }

    /**
     * 用缓存中的有效数据填充实时结果；force为true时请求缓存中缺失的数据
     */
    private List<LineStationMap> getLineReal(List<LineStationMap> lineStationMaps, Boolean force) {
        List querys = new ArrayList<>();
        for (LineStationMap lineStationMap : lineStationMaps) {
            int lineId = lineStationMap.getBusLine().getId();
            int stationNo = lineStationMap.getBusStation().getStationNo();
            String key = lineId + "-" + stationNo;
            StationRealResult stationRealResult = map.get(key);
            // Missing or no longer valid entries are queued for a fetch instead of being attached.
            if (stationRealResult != null && stationRealResult.isValid()) {
                lineStationMap.setStationRealResult(stationRealResult);
            } else {
                MutilRealModel.RequestObject object = new MutilRealModel.RequestObject(lineId, stationNo);
                querys.add(object);
            }
        }
        Log.d("updateLost", force + "");
        if (force && querys.size() > 0) {//请求远程数据
            MutilRealModel model = new MutilRealModel();
            model.setOnComplete(stationRealResults -> {
                for (StationRealResult stationRealResult : stationRealResults) {
                    map.put(stationRealResult.getPriKey(), stationRealResult);
                }
                RealService.this.callAll(map);
            }).setOnError(throwable -> {});
            Log.d("实时线路请求", querys.size() + "");
            model.request(querys);
        }
        // Returns the same list at once with cached results filled in; fresh data arrives later
        // only through callAll.
        return lineStationMaps;
    }


}
