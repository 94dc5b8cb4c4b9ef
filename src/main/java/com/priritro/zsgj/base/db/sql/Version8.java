/*
 * Schema step to version 8: adds a release_time column to notice with a raw ALTER on the given
 * database.
 */
package com.priritro.zsgj.base.db.sql;

import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.v50.log.HYLogUtil;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

public class Version8 {
    public final static int VERSION = 8;
    public final static int PRE_VERSION = VERSION - 1;

    public static void execute(SQLiteDatabase db, ConnectionSource connectionSource, Boolean showError) {
        List<String> sqls = new ArrayList<>();
        // Existing notice rows get 0 for release_time through the default clause.
        sqls.add("alter table notice add release_time int(11) default '0';");

        for (String sql : sqls) {
            try {
                db.execSQL(sql);
                HYLogUtil.e("Execute Success:", "sql");
            } catch (Exception e) {
                e.printStackTrace();
                // A failure is printed in every case; showError only decides whether the user also
                // sees the upgrade-failure toast, for example when the column already exists.
                if (showError) {
                    ToastUtil.show("数据库升级失败");
                }

            }
        }
    }
}
