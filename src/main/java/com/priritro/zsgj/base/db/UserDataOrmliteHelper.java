/*
 * Opens the user SQLite file from FileEnvironment at schema version 8 and upgrades older files
 * step by step. onUpgrade starts at the case for the stored version and falls through every later
 * case, so each step runs once, in order. Version8 is not in that chain; it runs only when
 * autoCheckUpgrade is called. onCreate builds no tables and only logs the version.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.priritro.zsgj.base.db.sql.Version4;
import com.priritro.zsgj.base.db.sql.Version5;
import com.priritro.zsgj.base.db.sql.Version6;
import com.priritro.zsgj.base.db.sql.Version7;
import com.priritro.zsgj.base.db.sql.Version8;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import k.daniel.android.util.log.SimpleLog;

public class UserDataOrmliteHelper extends OrmLiteSqliteOpenHelper {

	public static final int USER_DB = 1;

	/** 当前数据库的版本号 */
	public static final int CURRENT_DB_VERSION = 8;

	SimpleLog log;

	/**
	 * getWritableDatabase opens the file first, so any pending onCreate or onUpgrade runs before
	 * Version8 does.
	 */
	public void autoCheckUpgrade() {

		Version8.execute(getWritableDatabase(), connectionSource,false);

	}

	public UserDataOrmliteHelper(Context context) {
		super(context, FileEnvironment.getUserDBPath(), null,
				CURRENT_DB_VERSION);

		log = new SimpleLog(this);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource) {
		HYLogUtil.v("sqLiteDatabase Version" + sqLiteDatabase.getVersion());
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {

		// 从旧版本起依次执行后续所有升级
		switch (oldVersion) {
		// Example: a stored version of 5 runs Version6 and then Version7; a stored version of 7,
		// or below 3, matches no case and runs nothing.
		case 3:
			Version4.execute(sqLiteDatabase, connectionSource);
			
		case 4:
			Version5.execute(sqLiteDatabase, connectionSource);
			
		case 5:
			Version6.execute(sqLiteDatabase, connectionSource);

		case 6:
			Version7.execute(sqLiteDatabase, connectionSource);

		}

	}

}
