/*
 * Opens the bus-data SQLite file at the path given by FileEnvironment at schema version 7.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public class BusDataOrmliteHelper extends OrmLiteSqliteOpenHelper {

	public static final int SYS_DB = 2;

	/** 当前数据库的版本号 */
	public static final int CURRENT_DB_VERSION = 7;

	public BusDataOrmliteHelper(Context context) {
		super(context, FileEnvironment.getBusDataDBPath(), null,
				CURRENT_DB_VERSION);
	}

	/**
	 * Creates no tables, so on a fresh file the bus tables stay absent until something else builds
	 * them; BusDataDBUtils.checkTableStatus reports such a table.
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource) {
	}

	/**
	 * No upgrade steps run here when the stored version is below 7.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

}
