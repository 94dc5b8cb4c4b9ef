/*
 * Wraps one TxBusStation as a row of a line display, either the stop itself or the gap after it,
 * and collects the live vehicle reports for that row. create builds the stop row and, when asked,
 * its gap row; both rows share the same TxBusStation. A gap row looks up a waiting room by stop
 * name and writes its id into that shared station. Reports arrive through addRealData or
 * setRealDatas and are read back as a count, a time, bus numbers or a multi-line status text.
 */
package com.priritro.zsgj.module.bus.bean;

import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.Conven.bean.WaitingStationBean;
import com.priritro.zsgj.module.Conven.model.WaitingStationModel;
import com.priritro.zsgj.module.bus.model.BusLineModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import support.util.CollectionUtil;
import support.util.UnixTimeUtil;

/**
 * *
 * 站点的实时信息，包含了多个正向和反向的车辆信息
 */

public class TxStationReal implements Serializable {

    /**
     * One report line: bus number, arrived/left word, stop name, and the report time converted by
     * UnixTimeUtil.
     */
    public static final String ERROR_TEMPLATE = "车辆编号:%s 状态:%s 站点:%s 报站时间:%s   \n";

    /**
     * Bus number of the most recently added report. clearRealData does not reset it.
     */
    public String mBusNo;
    boolean isSelected = false;
    List<RealData> realDatas = new ArrayList<>();
    TxBusStation station;
    boolean isStation;
    /**
     * Index in the combined stop/gap sequence from stationNo2position; for example, stop 3 maps to
     * 4 and its gap to 5.
     */
    int position;
    private  BusLineModel busLineModel;

    /**
     * Read once from the cache manager at construction, so a later change to the setting does not
     * reach rows that already exist.
     */
    boolean isShowBusNo;

    public TxStationReal(TxBusStation station, boolean isStation) {
        this.station = station;
        this.isStation = isStation;
        // Stop rows use flag 0 and gap rows use flag 1.
        position = stationNo2position(station.getStationNo(), isStation ? 0 : 1);
        busLineModel = new BusLineModel();
        isShowBusNo=TXCommonCacheManager.getInstance().isShowBusNo();
        if(!isStation) {
            checkHasRoom(station);
        }
    }

    /**
     * Takes the first waiting station found with the same name and stores its room id on the
     * station. With no match the id keeps its current value (0 by default), so isConvenient stays
     * false.
     */
    private void checkHasRoom(TxBusStation station){
        WaitingStationModel waitingStationModel=new WaitingStationModel();
         List<WaitingStationBean>waiStationByName= waitingStationModel.getWaiStationByName(station.getStationName());
        if(waiStationByName.size()>0){
            station.setWaitingRoomId(waiStationByName.get(0).getRoomId());
        }
    }

    public static List<TxStationReal> create(TxBusStation station, boolean isOnlyStation, boolean isSelected) {
        if (isOnlyStation) {
            // In the two-row case only the stop row receives the selection; the gap row stays
            // unselected.
            return CollectionUtil.createList(new TxStationReal(station, true).setSelected(isSelected));
        } else {
            return CollectionUtil.createList(new TxStationReal(station, true).setSelected(isSelected), new TxStationReal(station, false));
        }
    }

    public TxBusStation getStation() {
        return station;
    }

    public boolean getShowBusNo(){
        return isShowBusNo;
    }

    public String getRealDescription() {
        return "共" + realDatas.size() + "辆";
    }

    public String getRealErrorDescription() {
        // Each report becomes one formatted line, with flag 0 meaning arrived and any other value
        // meaning left. The lines are joined in list order into one string.
        return Observable.from(realDatas).flatMap((RealData realData) -> {
            String flag = realData.getFlag() == 0 ? "到站" : "离站";
            return Observable.just(String.format(ERROR_TEMPLATE, realData.getBusNo(), flag, getStation().getStationName(), UnixTimeUtil.toDate(realData.getTime())));
        }).reduce((String s, String s1)->{
            return s + s1;
        }).toBlocking().first();
    }


    public String getRealTime() {
        if (realDatas.size() > 0) {
            // Uses the first report in the list. "00:00" stands in when there are no reports.
            return UnixTimeUtil.toTime(realDatas.get(0).getTime());
        } else {
            return "00:00";
        }
    }

    public int getRealCount() {
        return realDatas.size();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public TxStationReal setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public boolean isStation() {
        return isStation;
    }


    /**
     * Keeps the given list itself, so later addRealData or clearRealData calls also change the
     * caller's list.
     */
    public void setRealDatas(List<RealData> realDatas) {
        this.realDatas = realDatas;
    }

    public boolean isTemporaryChange() {
        // Only stop rows can report a temporary change, and only when the flag is exactly 1.
        return isStation && station.temporary_change == 1;
    }

    public boolean hasAlias() {
        return isStation() && station.getAlias() != null;
    }

    public boolean isConvenient() {
        // Only gap rows can have a waiting room, and only after checkHasRoom has stored a non-zero
        // id.
        return !isStation && station.getWaitingRoomId() != 0;
    }

    public void addRealData(RealData realData) {
        mBusNo=realData.getBusNo();
        realDatas.add(realData);
    }

    public void clearRealData() {
        realDatas.clear();
    }

    /**
     * 拿到线路
     */
    public String getLineName() {
        // Returns the bus number of the last added report, or null if no report was ever added.
        return mBusNo;
    }

    public String getLineNames(){
        List<String> strings=new ArrayList<>();
        for(int i=0;i<realDatas.size();i++){
            strings.add(realDatas.get(i).getBusNo());
        }
        // List.toString gives "[A, B]", and removing the brackets leaves "A, B"; an empty list
        // gives "". Any brackets inside the bus numbers are removed too.
        String concat = strings.toString().replace("[", "").replace("]", "");
        return concat;
    }

    public static int stationNo2position(int stationNo, int flag) {
        // Two slots per stop: stop n maps to 2(n-1)+flag. For example, stop 1 maps to 0 and 1, and
        // stop 2 maps to 2 and 3.
        return (stationNo - 1) * 2 + flag;
    }
}
