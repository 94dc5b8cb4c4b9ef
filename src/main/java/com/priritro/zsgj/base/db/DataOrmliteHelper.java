/*
 * The version number is tied to BusDataOrmliteHelper's, so the two helpers always move to a new
 * version together.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * Open helper for the business data database (FileEnvironment.getBusDataDBPath()), which is
 * installed from assets, so it creates and migrates no tables itself.
 */
public class DataOrmliteHelper extends OrmLiteSqliteOpenHelper {

	/** 当前数据库的版本号 */
	public static final int CURRENT_DB_VERSION = BusDataOrmliteHelper.CURRENT_DB_VERSION;

	public DataOrmliteHelper(Context context) {
		super(context, FileEnvironment.getBusDataDBPath(), null, CURRENT_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
	}

	/**
	 * When the version rises, SQLiteOpenHelper calls this and then records the new version, so the
	 * installed schema is left untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}
}
