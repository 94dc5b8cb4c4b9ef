/*
 * Holds what one direction of a line shows on a stop's sign: identifiers copied from the
 * TxBusStation, the line name from a BusLine lookup, the next stop's name and the latest vehicle
 * report. Setting the report recomputes a status text from the stop-number difference and the
 * arrived/left flag. DoubleLine reads that text, and showReal opens the detail screen for this
 * line and stop.
 */
package com.priritro.zsgj.module.bus.bean.electronic;

import android.util.Log;

import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.RealData;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.module.bus.model.BusLineModel;

import support.app.AppManager;

/**
 * *
 * 一条线路在一个站牌上的信息
 */

public class StationLineInfo {

    /**
     * Status texts. T_LODING is also the status before any report is set.
     */
    public static final String T_LODING = "无法连接到服务器";
    public static final String T_ON_STATION = "车辆已到达";
    public static final String T_STATION_BUS = "最近的车离此还有%s站";
    public static final String T_NO_BUS = "暂无车辆向本站驶来";
    public static final String T_NEAR_STATION = "车辆即将到达";

    private String lineName = "";
    private String stationName = "";
    private int lineId;
    private int stationNo ;
    private RealData realData;
    /**
     * Shown when ElectronicStationBean cannot find the next stop.
     */
    private String nextStationName="没有下一站";
    private TxBusStation station;
    private String realDescription = T_LODING;
    private BusLine busLine;

    public StationLineInfo(TxBusStation station) {
        lineId = station.getLineId();
        stationNo=station.getStationNo();
        stationName=station.getStationName();
        this.station = station;
        BusLineModel busLineModel=new BusLineModel();

        try {
            // If this lookup or getLineName throws, the exception is only logged. busLine may then
            // stay null and lineName stays "", and ElectronicStationBean drops infos that have no
            // BusLine.
            busLine=busLineModel.queryById(station.getLineId());
            lineName=busLine.getLineName();
        }catch (Exception e){
            Log.d("StationLineInfo.class",""+e);
        }
    }


    public int getStationNo() {
        return stationNo;
    }

    public void setStationNo(int stationNo) {
        this.stationNo = stationNo;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public RealData getRealData() {
        return realData;
    }

    public String getRealDescription() {
        return realDescription;
    }

    /**
     * Every call, including one with null, recomputes the status text.
     */
    public void setRealData(RealData realData) {
        this.realData = realData;
        updateRealDescription();
    }

    public String getNextStationName() {
        return nextStationName;
    }

    public void setNextStationName(String nextStationName) {
        this.nextStationName = nextStationName;
    }

    public String getLineName() {
        return lineName;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public BusLine getBusLine() {
        return busLine;
    }

    public TxBusStation getStation() {
        return station;
    }

    public void setRealDescription(String realDescription) {
        this.realDescription = realDescription;
    }

    /**
     * Computes dis as this stop number minus the bus's stop number, and reads the flag (0 arrived,
     * 1 left). dis 0 means the bus has arrived. dis 1 with flag 1 means it is about to arrive.
     * Otherwise flags 0 and 1 both give the stop count; for example, stop 7 with a bus arrived at
     * stop 4 gives a count of 3. Null data or any other flag keeps the no-bus text.
     */
    private void updateRealDescription() {
        String description = T_NO_BUS;
        if (realData != null) {
            int currentStationNo = stationNo;
            int realStationNo = realData.getStationNo();
            int flag=realData.getFlag();
            int dis = currentStationNo - realStationNo;
            if( dis == 0){
                description = T_ON_STATION;
            }else if( dis == 1 && flag == 1){
                description = T_NEAR_STATION;
            }else{
               if(flag == 0)  //到站
                   description = String.format(T_STATION_BUS, dis);
               else if(flag == 1) //离站
                   description = String.format(T_STATION_BUS, dis);
            }

        }
        setRealDescription( description);
    }

    public void showReal(){
        // Launches from whichever activity AppManager reports as current, passing this line id and
        // stop number.
        RealDisplayActivity.showReal( AppManager.getInstance().currentActivity(), getLineId(), getStationNo());
    }

}
