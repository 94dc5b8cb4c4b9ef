/*
 * Adds no fields of its own and inherits every column and accessor of BikeStationBean.
 */
package com.priritro.zsgj.common.bean;

import com.priritro.zsgj.common.bean.base.BikeStationBean;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A favourite bike station, stored in table "fav_bike_station" with the station's own columns.
 * The station number is unique, so favouriting a station twice fails.
 */
@DatabaseTable(tableName = "fav_bike_station")
public class FavBikeStation extends BikeStationBean {

    /**
     * ORMLite needs this no-argument constructor to build rows read from the table.
     */
    public FavBikeStation() {
    }

    /**
     * Copies the station fields but not the id, so the new row gets its own database id when it is
     * created.
     */
    public FavBikeStation(BikeStationBean station) {
        copyFrom(station);
    }
}
