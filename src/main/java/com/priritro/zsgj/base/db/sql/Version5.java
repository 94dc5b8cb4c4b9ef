/*
 * Schema step to version 5: creates the HistoryReal table through ORMLite only if it is missing,
 * so running it on a database that already has the table changes nothing; any exception is printed
 * and shown as an upgrade-failure toast.
 */
package com.priritro.zsgj.base.db.sql;

import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.module.bus.bean.HistoryReal;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import k.daniel.android.util.ToastUtil;

public class Version5 {
    public final static int VERSION = 5;
    public final static int PRE_VERSION = VERSION - 1;

    public static void execute(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, HistoryReal.class);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("数据库升级失败");
        }
    }
}
