/*
 * Maps a favourite line-and-station pair to the fav_real table through ORMLite and to JSON through
 * Gson, with the same snake_case names used for both.
 */
package com.priritro.zsgj.module.bus.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FavReal.TABLE_NAME)
public class FavReal {
    public static final String TABLE_NAME = "fav_real";
    public static final String LINE_ID = "line_id";
    public static final String STATION_NO = "station_no";

    /**
     * ORMLite generates this value on insert, so a newly built object holds 0 here until it is
     * created.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    int id;
    @DatabaseField(columnName = LINE_ID, uniqueCombo = true, uniqueIndexName = "uk_lineid_stationno")
    @SerializedName(LINE_ID)
    int line_id;
    @DatabaseField(columnName = STATION_NO, uniqueCombo = true, uniqueIndexName = "uk_lineid_stationno")
    @SerializedName(STATION_NO)
    int station_no;
    @DatabaseField(columnName = "check_count")
    @SerializedName("check_count")
    int check_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public int getStation_no() {
        return station_no;
    }

    public void setStation_no(int station_no) {
        this.station_no = station_no;
    }

    public int getCheck_count() {
        return check_count;
    }

    public void setCheck_count(int check_count) {
        this.check_count = check_count;
    }
}
