/*
 * Pairs a bus line with one chosen station on it and builds the per-station list that shows where
 * buses are. Setting the station updates a bindable station name and, like setting the line, drops
 * the cached station list; getStationReals rebuilds that list on demand from the line's stations,
 * and setRealBean places each reported bus onto it after checking the data belongs to this line
 * and station.
 */
package com.priritro.zsgj.module.bus.bean;

import android.databinding.ObservableField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

/**
 * 线路-站点联系表
 */
public class BusLineStation implements Serializable {
    public static final String TEMPLATE = "【%s】";

    /**
     * Views bound to this field update when updateStationDescription sets the station name.
     */
    ObservableField<String> stationDescription = new ObservableField<String>();
    private BusLine busLine;
    private TxBusStation busStation;
    private List<TxStationReal> txStationReals;

    /**
     * Goes through setBusStation so the description is set at once; busStation must not be null,
     * as its name is read straight away.
     */
    public BusLineStation(BusLine busLine, TxBusStation busStation) {
        this.busLine = busLine;
        setBusStation(busStation);
    }

    public static BusLineStation create(BusLine busLine, TxBusStation busStation) {
        BusLineStation lineStation = new BusLineStation(busLine, busStation);
        return lineStation;
    }

    public ObservableField<String> getStationDescription() {
        return stationDescription;
    }

    public TxBusStation getBusStation() {
        return busStation;
    }

    public void updateStationDescription() {
        stationDescription.set(busStation.getStationName());
    }

    public void setBusStation(TxBusStation busStation) {
        this.busStation = busStation;
        updateStationDescription();
        resetStationReals();
    }

    public BusLine getBusLine() {
        return busLine;
    }

    public void setBusLine(BusLine busLine) {
        this.busLine = busLine;
        resetStationReals();
    }

    /**
     * Switches to the first station on the line whose name equals the given one; with no match or
     * no station list the current station stays.
     */
    public void trySwitchByStationName(String stationName) {
        List<TxBusStation> busStations = busLine.getStations();
        if (busStations != null) {
            for (TxBusStation item : busStations) {
                if (item.getStationName().equals(stationName)) {
                    setBusStation(item);
                    break;
                }
            }
        }
    }

    private void resetStationReals() {
        if (txStationReals != null) {
            txStationReals = null;
        }
    }

    public List<TxStationReal> getStationReals() {
        if (busLine == null) {
            return new ArrayList<TxStationReal>();
        }

        // Built once and cached until the station or line is set again; each station is flagged as
        // the terminal when its number equals stationCount and as selected when it matches the
        // current station, then the list is sorted by station number ascending.
        if (txStationReals == null) {
            List<TxBusStation> allStations = busLine.getStations();
            int stationMaxNo = busLine.stationCount;
            BusLineStation me = this;

            txStationReals = (List<TxStationReal>) Observable.from(allStations)
                    .flatMap(item -> Observable.from(TxStationReal.create(item, item.getStationNo() == stationMaxNo,
                            item.getStationNo() == me.busStation.getStationNo())))
                    .toList()
                    .toBlocking()
                    .first();

            Collections.sort(txStationReals, new Comparator<TxStationReal>() {
                @Override
                public int compare(TxStationReal lhs, TxStationReal rhs) {
                    return lhs.getStation().getStationNo() - rhs.getStation().getStationNo();
                }
            });
        }

        return txStationReals;
    }

    public void setRealBean(BaseRealBean baseRealBean) throws Exception {
        if (baseRealBean.getLineId() != getBusLine().getId() || baseRealBean.getStationNo() != getBusStation().getStationNo()) {
            throw new Exception("实时数据不匹配，请重新刷新");
        }

        List<RealData> realDatas = baseRealBean.getRealDatas();
        List<TxStationReal> stationReals = getStationReals();

        // reset all station's real data
        Observable.from(stationReals)
                .forEach(item -> {
                    item.clearRealData();
                });

        if (realDatas.size() <= 0 || stationReals.size() <= 0) {
            return;
        }

        Observable.from(realDatas)
                .forEach(item -> {
                    // stationNo2position must give an index inside the list, else get throws
                    // IndexOutOfBoundsException.
                    int position = TxStationReal.stationNo2position(item.getStationNo(), item.getFlag());
                    TxStationReal txStationReal = stationReals.get(position);
                    txStationReal.addRealData(item);
                });
    }

    public LineStationMap toLineStationMap() {
        LineStationMap map = new LineStationMap();
        map.busLine = getBusLine();
        map.busStation = getBusStation();
        return map;
    }
}
