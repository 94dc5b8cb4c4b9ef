/*
 * Maps a searched station name to the history_station table through ORMLite and to JSON through
 * Gson, with a count and a last-record time for each name.
 */
package com.priritro.zsgj.module.bus.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = HistoryStationBean.TABLE_NAME)
public class HistoryStationBean {

    public static final String TABLE_NAME = "history_station";
    public static final String COUNTS = "counts";
    public static final String STATION_NAME = "station_name";
    public static final String LAST_RECORD_TIME = "last_record_time";

    /**
     * The value is generated on insert and has no accessor, so callers cannot read it through this
     * class.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    @DatabaseField(columnName = COUNTS)
    @SerializedName(COUNTS)
    int counts;
    /**
     * The column is unique, so each station name has at most one row, and the table rejects a
     * second insert of the same name.
     */
    @DatabaseField(columnName = STATION_NAME, unique = true)
    @SerializedName(STATION_NAME)
    String stationName;
    @DatabaseField(columnName = LAST_RECORD_TIME)
    @SerializedName(LAST_RECORD_TIME)
    long lastRecordTime;


    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }
}
