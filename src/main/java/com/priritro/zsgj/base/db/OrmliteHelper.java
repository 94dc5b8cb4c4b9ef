/*
 * Opens the user database at the path given by FileEnvironment with schema version 7. onCreate
 * makes no tables. onUpgrade migrates an older file one version at a time by running the Version4
 * to Version7 scripts, starting from the stored version.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.priritro.zsgj.base.db.sql.Version4;
import com.priritro.zsgj.base.db.sql.Version5;
import com.priritro.zsgj.base.db.sql.Version6;
import com.priritro.zsgj.base.db.sql.Version7;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import k.daniel.android.util.log.SimpleLog;

public class OrmliteHelper extends OrmLiteSqliteOpenHelper {

    public static final int USER_DB = 1;

    /**
     * Raising this past 7 needs a new case in onUpgrade, since only stored versions 3 to 6 are
     * handled.
     */
    public static final int CURRENT_DB_VERSION = 7;

    SimpleLog log = new SimpleLog(this);

    public OrmliteHelper(Context context) {
        super(context, FileEnvironment.getUserDBPath(), null, CURRENT_DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
    }

    /**
     * 数据库升级
     *
     * @param sqLiteDatabase
     * @param connectionSource
     * @param oldVer
     * @param newVer
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        // each step falls through so older databases run every later migration
        switch (oldVer){
            case 3:
                Version4.execute(sqLiteDatabase,connectionSource);
            case 4:
                Version5.execute(sqLiteDatabase,connectionSource);
            // For example, a file at version 5 enters here and runs Version6 then Version7. A
            // stored version outside 3 to 6 matches no case, so nothing runs.
            case 5:
                Version6.execute(sqLiteDatabase,connectionSource);
            case 6:
                Version7.execute(sqLiteDatabase,connectionSource);
                break;

        }
    }
}
