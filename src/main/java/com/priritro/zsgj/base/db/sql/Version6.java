/*
 * Schema step to version 6: adds two columns to notice and seven to fav_bike_station with raw
 * ALTER statements on the given SQLiteDatabase, then creates the HistoryStationBean and
 * HistoryTransitBean tables through the ConnectionSource. The ALTERs run first, in list order, and
 * the table creations come after all of them.
 */
package com.priritro.zsgj.base.db.sql;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.priritro.zsgj.module.bus.bean.HistoryStationBean;
import com.priritro.zsgj.module.bus.bean.HistoryTransitBean;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

public class Version6 {
    public final static int VERSION = 6;
    public final static int PRE_VERSION = VERSION - 1;

    /**
     * Upgrades schema 5 to 6. Each ALTER runs in its own try, so a failing ALTER does not skip the
     * remaining statements or the table creations. Adding a column that already exists is one
     * such failure.
     */
    public static void execute(SQLiteDatabase db, ConnectionSource connectionSource) {
        List<String> sqls = new ArrayList<>();
        // Existing notice rows get 0 in the new columns through the default clause, while the
        // fav_bike_station columns below have no default, so existing rows hold NULL there.
        sqls.add("alter table notice add show_type int(11) default '0';");
        sqls.add("alter table notice add show_module int(11) default '0';");

        sqls.add("alter table fav_bike_station add name varchar;");
        sqls.add("alter table fav_bike_station add lng double;");
        sqls.add("alter table fav_bike_station add lat double;");
        sqls.add("alter table fav_bike_station add address varchar;");
        sqls.add("alter table fav_bike_station add rentCount int(11)");
        sqls.add("alter table fav_bike_station add restoreCount int(11)");
        sqls.add("alter table fav_bike_station add totalCount int(11)");

        try {
            for (String sql : sqls) {
                try {
                    db.execSQL(sql);
                    Log.d("Execute Success:", "sql");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If this first creation throws, the second table is not attempted and the outer catch
            // shows the upgrade-failure toast.
            TableUtils.createTableIfNotExists(connectionSource, HistoryStationBean.class);
            TableUtils.createTableIfNotExists(connectionSource, HistoryTransitBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("数据库升级失败");
        }
    }
}
