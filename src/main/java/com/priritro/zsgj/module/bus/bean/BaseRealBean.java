/*
 * Holds real-time bus positions for one line and one target station, as parsed from JSON, and
 * works out which buses are at or before that station. getNearbyStation and
 * getNearestStationDifference pick the single closest bus, getNearbyStations returns all such
 * buses in comparator order, and buildEmptyBean makes an instance with no real data.
 */
package com.priritro.zsgj.module.bus.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

import support.json.annotations.SerializedName;

public abstract class BaseRealBean {
    @SerializedName("line_id")
    int lineId;

    @SerializedName("station_no")
    int stationNo;

    @SerializedName(value = "real_data")
    List<RealData> realDatas = new ArrayList<RealData>();
    /**
     * Orders by station number descending, so the bus nearest the target comes first, then by
     * forecast distance ascending, then by forecast time ascending; buses at stations 5 and 3 sort
     * as 5, 3.
     */
    Comparator<RealData> comparator = new Comparator<RealData>() {
        @Override
        public int compare(RealData o1, RealData o2) {
            if (o2.getStationNo() != o1.getStationNo()) {
                return o2.getStationNo() - o1.getStationNo();
            }

            if (o2.getTime_forecast().getDistance() != o1.getTime_forecast().getDistance()) {
                return o1.getTime_forecast().getDistance() - o2.getTime_forecast().getDistance();
            }

            return o1.getTime_forecast().getTime() - o2.getTime_forecast().getTime();
        }
    };

    public List<RealData> getRealDatas() {
        return realDatas;
    }

    public void setRealDatas(List<RealData> realDatas) {
        this.realDatas = realDatas;
    }

    public String getRealDescription() {
        return "";
    }

    public String getRealDescription(String busDirection) {
        return "";
    }

    public int getLineId() {
        return lineId;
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

    /**
     * Keeps entries whose station number is at most the target's, sorts them descending and takes
     * the first, or null when none qualify; for target 10 and buses at 4, 7 and 12 it returns the
     * one at 7.
     */
    public RealData getNearbyStation() {
        if (realDatas.size() == 0) {
            return null;
        }

        BaseRealBean me = this;
        return Observable.from(realDatas)
                .filter(data -> data.getStationNo() <= me.stationNo)
                .toSortedList((lhs, rhs) -> (rhs.getStationNo() - lhs.getStationNo()))
                .flatMap(list -> Observable.from((List<RealData>) list))
                .toBlocking()
                .firstOrDefault(null);
    }

    public List<RealData> getNearbyStations() {

        // An empty list gives null, but a list with no bus at or before the target gives an empty
        // list.
        if (realDatas.size() == 0) {
            return null;
        }

        List<RealData> realList = new ArrayList<>();

        for (int ci = 0; ci < realDatas.size(); ci++) {
            if (realDatas.get(ci).getStationNo() <= stationNo) {
                RealData realData = new RealData();
                // A bus at the target station with flag 1 is left out; kept entries are copies
                // holding only forecast, bus number and station number, so the flag is not carried
                // over.
                if (realDatas.get(ci).getStationNo() == stationNo && realDatas.get(ci).getFlag() == 1) {
                    System.out.println("跳过");
                } else {
                    realData.setTime_forecast(realDatas.get(ci).getTime_forecast());
                    realData.setBusNo(realDatas.get(ci).getBusNo());
                    realData.setStationNo(realDatas.get(ci).getStationNo());
                    realList.add(realData);
                }
            }
        }
        Collections.sort(realList, comparator);

        return realList;
    }

    /**
     * For target 10 and nearest bus at 7 this gives 3; the nearest bus is never past the target,
     * so the result is never negative and -1 is free to mean no bus.
     */
    public int getNearestStationDifference() {

        RealData realData = getNearbyStation();
        if (realData == null) {
            return -1;
        }

        return stationNo - realData.getStationNo();
    }

    /**
     * Needs an accessible no-argument constructor on the class; if instantiation fails the stack
     * trace is printed and null is returned.
     */
    public static <E extends BaseRealBean> E buildEmptyBean(int lineId, int stationNo, Class<E> realBeanClass) {
        E bean = null;
        try {
            bean = realBeanClass.newInstance();
            bean.setLineId(lineId);
            bean.setStationNo(stationNo);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return bean;
    }
}
