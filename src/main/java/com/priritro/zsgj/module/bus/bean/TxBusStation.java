/*
 * Maps one stop of one bus line to a database row and to JSON fields, so the same object can be
 * parsed from a response, stored, and later queried by column. The column-name constants serve
 * both the annotations and callers' query keys, so renaming one changes the stored schema as well.
 * Coordinates are read either as raw doubles or as a fresh Baidu LatLng. waitingRoomId exists only
 * at runtime and is filled in by TxStationReal.
 */
package com.priritro.zsgj.module.bus.bean;

import com.baidu.mapapi.model.LatLng;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import support.json.annotations.SerializedName;

/**
 * 公交站点。
 */

@DatabaseTable(tableName = "bus_line_station")
public class TxBusStation implements Serializable {

    /**
     * Column and JSON key names. ElectronicStationBean queries by STATION_NAME, so these strings
     * must stay equal to the stored column names.
     */
    public static final String ALIAS = "alias";
    public static final String LINE_ID = "line_id";
    public static final String STATION_NAME = "station_name";
    public static final String STATION_NO = "station_no";
    public static final String TEMPORARY_CHANGE = "temporary_change";

    /**
     * Primary key of the row, taken from the JSON "line_station_id" value rather than "id", so it
     * identifies a stop on one particular line, not a physical stop shared by several lines.
     */
    @DatabaseField(columnName = "id", id = true)
    @SerializedName("line_station_id")
    int id;
    @DatabaseField(columnName = STATION_NAME)
    @SerializedName("station_name")
    String stationName;
    /**
     * Order of the stop along its line. TxStationReal turns it into a list position, and
     * ElectronicStationBean looks up stationNo + 1 on the same line to find the next stop.
     */
    @DatabaseField(columnName = STATION_NO)
    @SerializedName("station_no")
    int stationNo;
    @DatabaseField(columnName = LINE_ID)
    @SerializedName("line_id")
    int lineId;
    @DatabaseField(columnName = "lng")
    double lng;
    @DatabaseField(columnName = "lat")
    double lat;
    /**
     * Distances to the following and the preceding stop on the line, parsed and stored as whole
     * numbers.
     */
    @SerializedName("next_distance")
    @DatabaseField(columnName = "next_distance")
    int nextDistance;

    @SerializedName("last_distance")
    @DatabaseField(columnName = "last_distance")
    int lastDistance;

    /**
     * Has no DatabaseField, so ORMLite neither stores nor loads it. It stays 0 until TxStationReal
     * copies a room id in, and 0 is read as "no waiting room".
     */
    int waitingRoomId;
    @SerializedName(TEMPORARY_CHANGE)
    @DatabaseField(columnName = TEMPORARY_CHANGE)
    int temporary_change; // 1 表示站点有临时变更

    /**
     * Optional second name for the stop. TxStationReal tests it only for null, while DoubleLine
     * also treats an empty string as no alias.
     */
    @SerializedName(ALIAS)
    @DatabaseField(columnName = ALIAS)
    String alias;

    public String getAlias() {
        return alias;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getStationNo() {
        return stationNo;
    }

    public void setStationNo(int stationNo) {
        this.stationNo = stationNo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Builds a new LatLng on every call, latitude first, so an earlier result does not follow
     * later changes to lat or lng.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public int getNextDistance() {
        return nextDistance;
    }

    public void setNextDistance(int nextDistance) {
        this.nextDistance = nextDistance;
    }

    public int getLastDistance() {
        return lastDistance;
    }

    public void setLastDistance(int lastDistance) {
        this.lastDistance = lastDistance;
    }

    /**
     * Returns the raw flag, which TxStationReal compares with 1 for stop rows only. There is no
     * setter, so the value comes only from parsing or from the database.
     */
    public int getTemporary_change() {
        return temporary_change;
    }

    public int getWaitingRoomId() {
        return waitingRoomId;
    }

    public void setWaitingRoomId(int waitingRoomId) {
        this.waitingRoomId = waitingRoomId;
    }

    @Override
    public String toString() {
        return "TxBusStation{" +
                "id=" + id +
                ", lineId=" + lineId +
                ", stationName='" + stationName + '\'' +
                ", stationNo=" + stationNo +
                ", lat=" + lat +
                ", lng=" + lng +
                ", nextDistance=" + nextDistance +
                ", lastDistance=" + lastDistance +
                ", temporary_change=" + temporary_change +
                ", waitingRoomId=" + waitingRoomId +
                ", alias='" + alias + '\'' +
                '}';
    }
}
