/*
 * Ties one bus line to the station currently chosen on it, plus the live result for that station.
 * From these it derives the next-arrival forecast and a per-station list for display.
 * getTimeForcast and getStationReals read busStation without null checks, so checkValid should
 * pass first. The station list is built once and cached, while the forecast is recomputed on each
 * call.
 */
package com.priritro.zsgj.module.bus.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class LineStationMap implements Serializable {
    public TxBusStation busStation;
    public BusLine busLine;
    private List<TxStationReal> txStationReals;

    private StationRealResult stationRealResult;

    public StationRealResult getStationRealResult() {
        return stationRealResult;
    }

    public void setStationRealResult(StationRealResult stationRealResult) {
        this.stationRealResult = stationRealResult;
    }

    public TxBusStation getBusStation() {
        return busStation;
    }

    public RealData.TimeForecast getTimeForcast() {
        // The loop follows the order getRealData returns and writes the station gap into the
        // chosen entry's own forecast. Example: chosen station 8 with buses at 10, 6 and 3 picks
        // the bus at 6 with a gap of 2. With no result or no match, a fresh forecast with time and
        // distance -1 is returned.
        RealData.TimeForecast f = null;
        if (stationRealResult != null) {
            // first bus that has not yet passed the current station
            for (RealData r : stationRealResult.getRealData()) {
                if (r.getStationNo() <= this.busStation.getStationNo()) {
                    f = r.getTime_forecast();
                    f.setStation_distance(busStation.getStationNo() - r.getStationNo());
                    break;
                }
            }

        }

        if (f == null) {
            return buildInstance();
        }
        return f;
    }

    private static RealData.TimeForecast buildInstance() {
        return new RealData.TimeForecast();
    }

    public void setBusStation(TxBusStation busStation) {
        this.busStation = busStation;
    }


    public BusLine getBusLine() {
        return busLine;
    }

    public void setBusLine(BusLine busLine) {
        this.busLine = busLine;
    }


    /**
     * The checks run from outer to inner, so the message names the first missing piece; the method
     * never returns false.
     */
    public static boolean checkValid(LineStationMap lineStationMap) throws Exception {
        if (lineStationMap == null) {
            throw new Exception("数据异常");
        } else if (lineStationMap.busLine == null) {
            throw new Exception("线路数据异常");
        } else if (lineStationMap.busLine.getStations() == null || lineStationMap.busLine.getStations().size() == 0) {
            throw new Exception(lineStationMap.busLine.getLineName() + " 站点数据异常");
        } else if (lineStationMap.busStation == null) {
            throw new Exception(lineStationMap.busLine.getLineName() + " 当前站点数据异常");
        }
        return true;
    }

    /**
     * busStation stays unchanged when no name matches; when names repeat, the first one in list
     * order wins.
     */
    public void trySwitchByStationName(String stationName) {
        List<TxBusStation> list = busLine.getStations();
        if (list != null) {
            for (TxBusStation s : list) {
                if (s.getStationName().equals(stationName)) {
                    busStation = s;
                    break;
                }
            }
        }
    }

    public List<TxStationReal> getStationReals() {
        if (busLine == null) {
            return new ArrayList<>();
        }
        // The list is cached on the first call, so a later setBusStation or trySwitchByStationName
        // does not move the current-station flag. An entry is marked last when its number equals
        // the line's stationCount.
        if (txStationReals == null) {
            List<TxBusStation> list = busLine.getStations();
            final int stationCount = busLine.stationCount;
            final LineStationMap mMap = this;
            txStationReals = Observable.from(list)
                    .flatMap(str -> Observable.from(TxStationReal.create(str,
                            str.getStationNo() == stationCount,
                            str.getStationNo() == mMap.busStation.getStationNo())))
                    .toList().toBlocking().first();
        }
        return txStationReals;
    }
}
