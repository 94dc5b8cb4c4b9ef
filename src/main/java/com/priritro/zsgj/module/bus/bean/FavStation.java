/*
 * Holds one row of fav_station, with package-private fields filled through the setters or by
 * ORMLite and Gson.
 */
package com.priritro.zsgj.module.bus.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A favourite station: its name and the names of the lines through it. station_name is unique,
 * so favouriting a station twice makes create fail. Gson names match the column names, the keys
 * of the backup.
 */
@DatabaseTable(tableName = FavStation.TABLE_NAME)
public class FavStation implements Serializable {
    public static final String TABLE_NAME = "fav_station";
    public static final String STATION_NAME = "station_name";
    public static final String LINE_NAME = "line_name";
    public static final String CHECK_COUNT = "check_count";

    /**
     * Assigned by the database on create. Without a SerializedName, Gson uses the field name, so a
     * backup also carries the key id.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    int id;

    /**
     * unique = true puts a UNIQUE constraint on the column; SQLite does not apply it to null
     * names.
     */
    @DatabaseField(columnName = STATION_NAME, unique = true)
    @SerializedName(STATION_NAME)
    String stationName;

    @DatabaseField(columnName = LINE_NAME)
    @SerializedName(LINE_NAME)
    String lineName;

    /**
     * Defaults to 0 for a row created without setCheckCount.
     */
    @DatabaseField(columnName = CHECK_COUNT)
    @SerializedName(CHECK_COUNT)
    int checkCount;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }
}
