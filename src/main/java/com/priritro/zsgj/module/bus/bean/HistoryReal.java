/*
 * Maps one row of the history_real table through ORMLite, with one row per line and station pair,
 * carrying a count and the time it was last recorded.
 */
package com.priritro.zsgj.module.bus.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = HistoryReal.TABLE_NAME)
public class HistoryReal {
    public static final String TABLE_NAME = "history_real";
    public static final String LAST_RECORD_TIME = "last_record_time";
    public static final String LINE_ID = "line_id";
    public static final String STATION_NO = "station_no";
    public static final String COUNTS = "counts";

    @DatabaseField(columnName = "id", generatedId = true)
    int id;
    /**
     * uniqueCombo with station_no makes the pair unique, so the table rejects a second row for the
     * same line and station instead of keeping a duplicate.
     */
    @DatabaseField(columnName = LINE_ID, uniqueCombo = true)
    int line_id;
    @DatabaseField(columnName = STATION_NO, uniqueCombo = true)
    int station_no;
    /**
     * The index speeds up queries that sort or filter history rows by this count.
     */
    @DatabaseField(columnName = COUNTS, index = true)
    int counts;
    /**
     * The value is stored as a long exactly as passed to setLastRecordTime; this class fixes no
     * unit for it.
     */
    @DatabaseField(columnName = LAST_RECORD_TIME)
    long lastRecordTime;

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

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }
}
