/*
 * Keeps two time stamps as UpdateLog rows with fixed ids, 0 for notices and 1 for the database.
 * getUpdateLog loads a row by id, or makes a fresh one with time 1 when the row is missing or the
 * read fails. The update methods set the time and write it back with createOrUpdate, so each row
 * is first saved on its first update.
 */
package com.priritro.zsgj.core.model.temp;

import android.content.Context;

import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.UpdateLog;

import java.sql.SQLException;

public class UpdateLogHelper extends BaseDaoHelper<UpdateLog> {

    public UpdateLogHelper(Context context) {
        super(context);
    }

    public UpdateLog getNoticeUpdateLog() {
        return getUpdateLog(0);
    }

    public UpdateLog getDBUpdateLog() {
        return getUpdateLog(1);
    }

    public void updateNoticeLog(int time) {
        // Load-then-save keeps id 0, so createOrUpdate replaces that row rather than adding
        // another.
        UpdateLog log = getNoticeUpdateLog();
        log.setTime(time);
        try {
            getDao().createOrUpdate(log);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateDBLog(int time) {
        // Same as updateNoticeLog but for the row with id 1.
        UpdateLog log = getDBUpdateLog();
        log.setTime(time);
        try {
            getDao().createOrUpdate(log);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public UpdateLog getUpdateLog(int id) {
        UpdateLog log = null;
        try {
            log = getDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Example: on a fresh database, getDBUpdateLog returns an unsaved log with id 1 and time
        // 1.
        if (log == null) {
            log = new UpdateLog();
            log.setId(id);
            log.setTime(1);
        }
        return log;
    }

}
