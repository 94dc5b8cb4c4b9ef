/*
 * One row per update kind, keyed by the assigned id, with the time of the last update held as an
 * int.
 */
package com.priritro.zsgj.common.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Time of the last update of one kind, stored in table "update_log". The id names the kind
 * (0 notices, 1 bus database), so it is assigned, not generated.
 */
@DatabaseTable(tableName = "update_log")
public class UpdateLog {
    /**
     * id = true makes this the primary key, so two rows can never share an id.
     */
    @DatabaseField(id = true)
    int id;
    /**
     * There is no getter for time; it is only written.
     */
    @DatabaseField(columnName = "time")
    int time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
