/*
 * ORMLite row and JSON bean for one bike station, holding its place, name and three counts.
 * copyFrom is the shared path that moves every station field except id. FavBikeStation's
 * constructor, setFavBikeBean and getBikeStationBean all use it, so a station can pass between the
 * favourites type and the plain type without carrying the other table's id.
 */
package com.priritro.zsgj.common.bean.base;

import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A public bike station as the server lists it, stored in table "bike_station". The JSON keys and
 * the column names are the field names. number is unique, so one station is stored once.
 */
@DatabaseTable(tableName = "bike_station")
public class BikeStationBean implements Serializable {
    /**
     * The database assigns this, so beans with the same number can hold different ids, one per
     * table.
     */
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField(columnName = "number", unique = true)
    String number;
    @DatabaseField(columnName = "name")
    String name;
    @DatabaseField(columnName = "address")
    String address;
    @DatabaseField(columnName = "lat")
    double lat;
    @DatabaseField(columnName = "lng")
    double lng;
    @DatabaseField(columnName = "totalCount")
    int totalCount;
    @DatabaseField(columnName = "rentCount")
    int rentCount;
    @DatabaseField(columnName = "restoreCount")
    int restoreCount;

    /**
     * Copies the station fields of another bean (a favourite, for instance); the id stays this
     * bean's own.
     */
    protected void copyFrom(BikeStationBean other) {
        // Field-by-field copy: a station field added to this class must also be added here, or
        // copies and favourites will silently lose it.
        number = other.number;
        name = other.name;
        address = other.address;
        lat = other.lat;
        lng = other.lng;
        totalCount = other.totalCount;
        rentCount = other.rentCount;
        restoreCount = other.restoreCount;
    }

    /**
     * Overwrites this bean's station fields with the favourite's and keeps this bean's own id.
     */
    public void setFavBikeBean(FavBikeStation favBike) {
        copyFrom(favBike);
    }

    /**
     * A plain station bean with this bean's station fields, fit for an intent extra.
     */
    public BikeStationBean getBikeStationBean() {
        // A fresh instance drops the subclass type: a FavBikeStation comes back as a plain
        // BikeStationBean whose id is 0.
        BikeStationBean bean = new BikeStationBean();
        bean.copyFrom(this);
        return bean;
    }

    /**
     * Builds a new LatLng on every call from the stored coordinates.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getRentCount() {
        return rentCount;
    }

    public int getRestoreCount() {
        return restoreCount;
    }
}
