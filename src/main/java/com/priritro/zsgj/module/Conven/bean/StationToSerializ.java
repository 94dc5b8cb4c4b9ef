/*
 * Wraps one Baidu bus line station in a Serializable bean, with a getter and a setter for that
 * single field.
 */
package com.priritro.zsgj.module.Conven.bean;

import com.baidu.mapapi.search.busline.BusLineResult;

import java.io.Serializable;

public class StationToSerializ implements Serializable {

    private BusLineResult.BusStation station;

    public BusLineResult.BusStation getStation() {
        return station;
    }

    public void setStation(BusLineResult.BusStation station) {
        this.station = station;
    }
}
