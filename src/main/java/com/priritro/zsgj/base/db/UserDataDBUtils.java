/*
 * Single shared access point to the user database: getInstance builds it once, the private
 * constructor keeps others from building more, and getDao caches one ORMLite Dao per entity class.
 * The helper is exposed so callers such as BaseDaoHelper.restore can reach the raw writable
 * database.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库工具类
 * 
 */
public class UserDataDBUtils {

	public UserDataOrmliteHelper getUserDataOrmliteHelper() {
		return ormliteHelper;
	}

	private static UserDataDBUtils mInstance;
	private Map<Class, Dao> daoMap = new HashMap<Class, Dao>();

	@SuppressWarnings("unused")
	private Map<Class, BaseDaoHelper> daoHelperMap = new HashMap<Class, BaseDaoHelper>();

	private Context context;

	private UserDataOrmliteHelper ormliteHelper;

	private UserDataDBUtils() {
		context = AppContext.getContext();
		ormliteHelper = new UserDataOrmliteHelper(context);
	}

	/**
	 * Synchronized so two threads making the first call cannot create two helpers on the same
	 * file.
	 */
	public static synchronized UserDataDBUtils getInstance() {
		if (mInstance == null) {
			mInstance = new UserDataDBUtils();
		}
		return mInstance;
	}

	@SuppressWarnings("unchecked")
	public <T> Dao<T, Integer> getDao(Class<T> clz) {
		try {
			Dao dao;
			// Reuses the cached Dao; on a miss the helper builds one and it is stored for later
			// calls.
			if ((dao = daoMap.get(clz)) == null) {
				dao = ormliteHelper.getDao(clz);
				if (daoMap == null) {
					daoMap = new HashMap<Class, Dao>();
				}
				daoMap.put(clz, dao);
			}

			return dao;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Null on SQLException; nothing is cached, so a later call retries.
		return null;
	}

}
