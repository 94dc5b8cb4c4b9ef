/*
 * Holds one service point that maps both to a JSON record and, through the ORMLite annotations, to
 * a row of tx_poi. Callers set the type, read the name, address and position, and call
 * generateDistance with a reference position before reading iDistance.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A car service point (park, gas, wash, ...) from the server's nearby list, and the row of a
 * favourite point. Field names are the JSON keys both for the server list and for the backup.
 * One point (name and position) can be favourited once.
 */
@DatabaseTable(tableName = TxPoi.TABLE_NAME)
public class TxPoi {
    public static final String TABLE_NAME = "tx_poi";

    /**
     * The database generates this on insert, so a point that has not been stored yet has 0 here.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    int id;
    /**
     * name, lat and lng share one unique index, so inserting a second row with the same three
     * values fails in the database.
     */
    @DatabaseField(columnName = "name", uniqueCombo = true, uniqueIndexName = "uk_poi_name_lat_lng")
    String name;
    @DatabaseField(columnName = "address")
    String address;
    @DatabaseField(columnName = "lat", uniqueCombo = true, uniqueIndexName = "uk_poi_name_lat_lng")
    double lat;
    @DatabaseField(columnName = "lng", uniqueCombo = true, uniqueIndexName = "uk_poi_name_lat_lng")
    double lng;
    @DatabaseField(columnName = "type")
    int type;

    /**
     * Metres from the position given to generateDistance; 0 until it is computed. Not stored.
     */
    public transient int iDistance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * Sets iDistance to the distance in metres from from to this point.
     */
    public void generateDistance(LatLng from) {
        // DistanceUtil returns a double in metres and the cast truncates it, so 12.9 m becomes 12.
        iDistance = (int) DistanceUtil.getDistance(from, getLatLng());
    }
}
