/*
 * Holds the real-time vehicle list fetched for one line and station, with field names matching the
 * JSON keys. Construction stamps createTime in whole seconds, and isValid treats the result as
 * fresh for under three seconds. For example, a result created at 100 is valid while the clock
 * reads 100 to 102.
 */
package com.priritro.zsgj.module.bus.bean;

import java.util.ArrayList;
import java.util.List;

import support.json.annotations.SerializedName;

public class StationRealResult {
    @SerializedName("line_id")
    private int lineId;
    @SerializedName("station_no")
    private int stationNo;
    @SerializedName("result_count")
    private int resultCount;
    @SerializedName("real_data")
    private List<RealData> realData = new ArrayList<RealData>();

    private int createTime = 0;

    public StationRealResult() {
        this.createTime = (int)(System.currentTimeMillis()/1000);
    }

    public Boolean isValid(){
        if(System.currentTimeMillis() / 1000 - createTime < 3){
            return true;
        }
        return false;
    }

    /**
     * The key is lineId and stationNo joined by a hyphen, for example 123 and 5 give "123-5".
     */
    public String getPriKey(){
        return lineId+"-"+stationNo;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getLineId() {
        return lineId;
    }
    /**
     * Uses integer division, so lineId 123 gives 12.
     */
    public int getLineNo(){
        return  lineId/10;
    }
    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getStationNo() {
        return stationNo;
    }

    public void setStationNo(int stationNo) {
        this.stationNo = stationNo;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public List<RealData> getRealData() {
        return realData;
    }

    public void setRealData(List<RealData> realData) {
        this.realData = realData;
    }

    @Override
    public String toString() {
        return "StationRealResult{" +
                "lineId=" + lineId +
                ", stationNo=" + stationNo +
                ", resultCount=" + resultCount +
                ", realData=" + realData +
                ", createTime=" + createTime +
                '}';
    }
}
