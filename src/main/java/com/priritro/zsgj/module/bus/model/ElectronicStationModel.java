/*
 * Builds and caches one electronic station-board bean per station name and fills it with real-time
 * arrivals. Favourite or station collections are first reduced to names. Each name is looked up in
 * a cache of weak references, so a board still held elsewhere is reused and one already collected
 * is rebuilt. requestStationReal collects every line's request descriptors from a board, sends
 * them in one batch through MutilRealModel, and writes each result into the matching line before
 * calling back with the same bean.
 */
package com.priritro.zsgj.module.bus.model;

import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.StationRealResult;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.bean.electronic.DoubleLine;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import support.executor.functions.Action1;

/**
 * 管理电子站牌数据.通过站点请求电子站牌数据.
 */
public class ElectronicStationModel{
    //静态单例对象.
    private static ElectronicStationModel ourInstance = new ElectronicStationModel();

    public static ElectronicStationModel getInstance() {
        return ourInstance;
    }

    //使用弱引用做缓存.当没有其它的对象持有该对象时,对象可以被垃圾回收.
    Map<String,WeakReference<ElectronicStationBean>> maps = new HashMap<>();
    private ElectronicStationModel() {
    }

    /**
     * 通过收藏站点获取电子站牌.
     * @param favStations 收藏站点的集合.
     * @return 电子站牌的集合.
     */
    public List<ElectronicStationBean> getStationRealDataByFav(Collection<FavStation> favStations){
        // The set drops repeated names. For example, two favourites at the same stop on different
        // lines give one board.
        Set<String> stationNames = new HashSet<>();
        for(FavStation station:favStations){
            stationNames.add(station.getStationName());
        }
        return getStationRealData(stationNames);
    }

    /**
     * 通过站点获取电子站牌信息.
     * @param stations 站点的集合.
     * @return 电子站牌的集合.
     *
     */
    public List<ElectronicStationBean> getStationRealDataByStation(Collection<TxBusStation> stations){
        Set<String> stationNames = new HashSet<>();
        for(TxBusStation txBusStation : stations){
            stationNames.add(txBusStation.getStationName());
        }
        return getStationRealData(stationNames);
    }


    /**
     * 通过集合获取去除重复站点后的电子站牌数据.
     */
    public List<ElectronicStationBean> getStationRealData(Collection<String> stationNames){
        List<ElectronicStationBean> result=new ArrayList<>();
        Set<String>distinctStationNames=new HashSet<>();
        for(String stationName:stationNames){
            // The bean is fetched before the duplicate check, so a repeated name still touches the
            // cache but adds only one entry to the result, in first-seen order.
            ElectronicStationBean stationBean=getElectronicStationBean(stationName);
            if(distinctStationNames.add(stationName)){
                result.add(stationBean);
            }
        }
        return result;
    }

    /**
     * 根据名称获取站点的电子站牌数据.先从缓存中获取,如果没有,创建并放入缓存中.
     */
    private ElectronicStationBean getElectronicStationBean(String stationName) {
        WeakReference<ElectronicStationBean> stationBeanWeakReference=maps.get(stationName);
        // Both a missing entry and a cleared reference lead to a new bean, which replaces the
        // stale entry.
        if(stationBeanWeakReference==null||stationBeanWeakReference.get()==null){
            ElectronicStationBean stationBean=ElectronicStationBean.create(stationName);
            maps.put(stationName,new WeakReference<>(stationBean));
            // Returning the local reference keeps the new bean strongly reachable while the caller
            // holds it.
            return stationBean;
        }
        return stationBeanWeakReference.get();
    }

    public void requestStationReal(String name,Action1<ElectronicStationBean> onComplete){
        // The same instance that the cache and earlier callers hold is updated in place by the
        // completion callback.
        final ElectronicStationBean stationBean=getElectronicStationBean(name);

        List<MutilRealModel.RequestObject> requestObjects=new ArrayList<>();
        for(DoubleLine line:stationBean.getChildren()){
            requestObjects.addAll(line.getLineDes());
        }
        MutilRealModel mutilRealModel=new MutilRealModel();
        // Each result is matched to a line by its line number, and a result with no matching line
        // on the board is ignored. onComplete may be null.
        mutilRealModel.setOnComplete(result -> {
            for(StationRealResult realResult:result){
                    DoubleLine doubleLine=stationBean.getChild(realResult.getLineNo());
                    if(doubleLine!=null){
                        doubleLine.updateReal(realResult);
                    }
            }
            if(onComplete!=null){
                onComplete.call(stationBean);
            }
        }).setOnError(error -> {

        });
        // Called only after both callbacks are set, because the setter chain returns the base
        // class type and cannot lead into request.
        mutilRealModel.request(requestObjects);
    }
}
