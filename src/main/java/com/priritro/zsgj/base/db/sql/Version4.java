/*
 * Schema step to version 4: creates the TxPoi table through ORMLite unless it already exists, and
 * on any exception prints the trace and shows an upgrade-failure toast instead of throwing.
 */
package com.priritro.zsgj.base.db.sql;

import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import k.daniel.android.util.ToastUtil;

public class Version4 {
    public final static int VERSION = 4;
    /**
     * Derived from VERSION, so 4 gives 3.
     */
    public final static int PRE_VERSION = VERSION - 1;

    public static void execute(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, TxPoi.class);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("数据库升级失败");
        }
    }
}
