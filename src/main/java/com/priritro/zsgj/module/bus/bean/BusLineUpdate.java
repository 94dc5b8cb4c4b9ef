/*
 * Stores per-line update records in the bus_line_update table and reads them from JSON: an
 * operation code, an update flag, a station-update flag, a time and a description. The integer
 * constants name the values used in the operation, has_update and station_updated columns, and the
 * string constants repeat column names.
 */
package com.priritro.zsgj.module.bus.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import support.json.annotations.SerializedName;

@DatabaseTable(tableName = "bus_line_update")
public class BusLineUpdate {
    /**
     * line_id is the primary key, so the table holds at most one update row per line.
     */
    @DatabaseField(columnName = "line_id", id = true)
    @SerializedName("line_id")
    int lineId;

    /**
     * Holds one of OP_UPDATE, OP_CREATE or OP_DELETE; nothing here checks the value.
     */
    @DatabaseField(columnName = "operation")
    @SerializedName("operation")
    int operation;

    public static final int OP_UPDATE = 0;
    public static final int OP_CREATE = 1;
    public static final int OP_DELETE = 2;

    @DatabaseField(columnName = "has_update")
    @SerializedName("has_update")
    int hasUpdate;
    public static final int VALUE_NOT_UPDATED = 0;
    public static final int VALUE_UPDATED = 1;

    /**
     * time and description have columns but no SerializedName, unlike the other stored fields.
     */
    @DatabaseField(columnName = "time")
    int time;

    @DatabaseField(columnName = "description")
    String description;

    @DatabaseField(columnName = "station_updated")
    @SerializedName("station_updated")
    int stationUpdated;
    public static final int VALUE_UPDATED_STATION = 1;
    public static final int VALUE_NOT_UPDATED_STATION = 0;

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStationUpdated() {
        return stationUpdated;
    }

    public void setStationUpdated(int stationUpdated) {
        this.stationUpdated = stationUpdated;
    }

    public static final String LINE_ID = "line_id";
    public static final String HAS_UPDATE = "has_update";
    public static final String TIME = "time";
    public static final String STATION_UPDATED = "station_updated";

    /**
     * Shows only time, description and stationUpdated, leaving out the line id, operation and
     * update flag.
     */
    @Override
    public String toString() {
        return "BusLineUpdate " +
                " time=" + time +
                ", description=" + description +
                ", stationUpdated=" + stationUpdated +
                "]";
    }
}
