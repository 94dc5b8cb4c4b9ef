/*
 * Maps a start and end point pair, with names and coordinates, to the history_transit table
 * through ORMLite and to JSON through Gson.
 */
package com.priritro.zsgj.module.bus.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = HistoryTransitBean.TABLE_NAME)
public class HistoryTransitBean {
    public static final String TABLE_NAME = "history_transit";

    public static final String START_NAME = "start_name";
    public static final String END_NAME = "end_name";
    public static final String START_LAT = "start_lat";
    public static final String START_LNG = "start_lng";

    public static final String END_LAT = "end_lat";
    public static final String END_LNG = "end_lng";
    public static final String LAST_RECORD_TIME = "last_record_time";
    public static final String COUNTS = "counts";

    /**
     * uniqueCombo with endName makes the name pair unique, so only one row can exist for a given
     * start and end; the coordinates play no part in that rule.
     */
    @SerializedName(START_NAME)
    @DatabaseField(columnName = START_NAME,uniqueCombo = true)
    String startName;
    @SerializedName(END_NAME)
    @DatabaseField(columnName = END_NAME,uniqueCombo = true)
    String endName;
    /**
     * These fields have package access and no accessors, so code reaches them from this package or
     * through the two libraries' reflection.
     */
    @SerializedName(START_LAT)
    @DatabaseField(columnName = START_LAT)
    double startLat;
    @SerializedName(START_LNG)
    @DatabaseField(columnName = START_LNG)
    double startLng;
    @SerializedName(END_LAT)
    @DatabaseField(columnName = END_LAT)
    double endLat;
    @SerializedName(END_LNG)
    @DatabaseField(columnName = END_LNG)
    double endLng;


}
