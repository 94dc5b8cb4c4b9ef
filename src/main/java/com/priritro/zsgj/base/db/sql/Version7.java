/*
 * Schema step to version 7: creates the WaitingRoomBean table and then the WaitingStationBean
 * table through ORMLite, each only if it is missing.
 */
package com.priritro.zsgj.base.db.sql;

import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.Conven.bean.WaitingStationBean;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import k.daniel.android.util.ToastUtil;

public class Version7 {
    public final static int VERSION = 7;
    public final static int PRE_VERSION = VERSION - 1;

    public static void execute(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // Both creations share one try, so a SQLException from the first skips the second;
            // only SQLException is caught, and other exceptions leave the method.
            TableUtils.createTableIfNotExists(connectionSource, WaitingRoomBean.class);
            TableUtils.createTableIfNotExists(connectionSource, WaitingStationBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtil.show("数据库升级失败");
        }
    }
}
