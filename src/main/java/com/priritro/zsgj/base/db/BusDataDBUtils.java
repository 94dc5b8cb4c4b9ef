/*
 * Lazily creates one shared instance that opens the bus-data database through BusDataOrmliteHelper
 * and keeps one ORMLite Dao per entity class. checkTableStatus goes through the three bus entity
 * classes and reports one whose table is missing. getDao asks the helper for a Dao on first use
 * and reuses it afterwards.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineUpdate;
import com.priritro.zsgj.module.bus.bean.TxBusStation;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 数据库工具类
 *
 */
public class BusDataDBUtils {
	/**
	 * Holds the bus entity classes; HashSet iteration order is not fixed, so when several tables
	 * are missing, which one checkTableStatus reports is not defined.
	 */
	private static Set<Class> busTableClz;
	
	public static synchronized BusDataDBUtils getInstance(){
		if(mInstance == null){
			mInstance = new BusDataDBUtils();
		}
		
		return mInstance;

	}

	private static BusDataDBUtils mInstance;
	Map<Class,Dao> daoMap = new HashMap<Class,Dao>();
	Context context;
	
	BusDataOrmliteHelper ormliteHelper;

	public BusDataDBUtils(){
		context = AppContext.getContext();
		ormliteHelper = new BusDataOrmliteHelper(context);
	}

	static 
	{
		busTableClz = new HashSet<Class>();
		busTableClz.add(BusLine.class);
		busTableClz.add(TxBusStation.class);
		busTableClz.add(BusLineUpdate.class);
	}
	
	/**
	 * 返回不存在的表的Class
	 * @return
	 */
	public Class checkTableStatus()
	{
		for(Class clazz : busTableClz)
		{
			Dao<?, Integer> dao = getDao(clazz);
			try {
				// A class whose existence check throws is only logged and the loop moves on, so
				// that table is not reported as missing.
				if(!dao.isTableExists())
				{
					return clazz;
				}
			} catch (SQLException e) {
				HYLogUtil.e(e);
			}
		}
		
		// Null means no table was found missing.
		return null;
	}


	@SuppressWarnings("unchecked")
	public Dao getDao(Class clz) {
		try {
			Dao dao;
			// Cache hit returns the stored Dao; a miss builds one from the helper and stores it,
			// so later calls skip the helper.
			if ((dao = daoMap.get(clz)) == null) {
				dao = ormliteHelper.getDao(clz);
				if (daoMap == null) {
					daoMap = new HashMap<Class, Dao>();
				}
				daoMap.put(clz, dao);
			}

			return dao;
		} catch (SQLException e) {
			// On SQLException nothing is cached and null is returned, so the next call tries the
			// helper again.
			e.printStackTrace();
		}
		return null;
	}

}
