/*
 * Builds the electronic sign for one stop name. Every stored station row with that name becomes a
 * StationLineInfo, and the infos are grouped by lineId / 10 into DoubleLine children keyed by that
 * number. The bean serves as an expandable list parent: its expanded state is an observable flag,
 * and its way-line text lists the shown line name of each group.
 */
package com.priritro.zsgj.module.bus.bean.electronic;

import android.databinding.ObservableBoolean;

import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.model.BusStationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.daniel.android.util.StringUtil;

import rx.Observable;

import support.widget.listview.expand.binding.bean.BaseExpendBeanIF;

/**
 * *
 * 实时电子站牌里面的数据
 */

public class ElectronicStationBean implements BaseExpendBeanIF<DoubleLine> {


    ObservableBoolean showingChild = new ObservableBoolean(false);
    Map<Integer, DoubleLine> doubleLines = new HashMap<>();
    String stationName;
    int distance;

    public ElectronicStationBean(String stationName, int distance) {
        this.stationName = stationName;
        this.distance = distance;
    }

    public static ElectronicStationBean create(String stationName) {

        BusStationModel busStationModel = new BusStationModel();
        ElectronicStationBean bean = new ElectronicStationBean(stationName, 0);
        // Fetches every line-station row whose station_name equals the given name, so one physical
        // stop yields one row per line direction.
        List<TxBusStation> txBusStations = busStationModel.getDaoHelper().queryByEQ(TxBusStation.STATION_NAME, stationName);
        for (TxBusStation txBusStation : txBusStations) {
            StationLineInfo stationInfo = new StationLineInfo(txBusStation);
            try {
                // The next stop is the row with stationNo + 1 on the same line. Any exception from
                // this lookup is printed, and the info keeps its default next-stop text.
                stationInfo.setNextStationName(busStationModel.queryBy(stationInfo.getLineId(), txBusStation.getStationNo() + 1).getStationName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Infos whose BusLine could not be loaded are dropped, so stops of unknown lines never
            // appear on the sign.
            if (stationInfo.getBusLine() != null) {
                bean.addLineInfo(stationInfo);
            }
        }
        return bean;
    }

    public void addLineInfo(StationLineInfo lineInfo) {
        // Integer division groups ids that differ only in the last digit; for example, 120 and 121
        // both fall into group 12, where DoubleLine then splits them by parity.
        int lineNo = lineInfo.getLineId() / 10;
        DoubleLine line = doubleLines.get(lineNo);

        if (line == null) {
            line = new DoubleLine(lineNo);
            doubleLines.put(lineNo, line);
        }
        line.addLineInfo(lineInfo);
    }

    public ObservableBoolean getShowingChild() {
        return showingChild;
    }

    public void setShowingChild(boolean is) {
        showingChild.set(is);
    }


    public String getStationName() {
        return stationName;
    }

    @Override
    public List<DoubleLine> getChildren() {
        // Copies the HashMap values, so child order follows the map's iteration order, not
        // insertion order.
        return new ArrayList<DoubleLine>(doubleLines.values());
    }

    /**
     * index is a group key (lineId / 10), not a list position. An unknown key gives null.
     */
    public DoubleLine getChild(int index) {
        return doubleLines.get(index);
    }

    public String getWayLineDescription() {
        return StringUtil.concat(getWayLine(), "、");
    }

    public List<String> getWayLine() {

        // One name per group, taken from each group's shown direction, in map iteration order.
        return Observable.from(doubleLines.values()).flatMap((line)->Observable.just(line.getLineName())).toList().toBlocking().first();
    }
}
