/*
 * Hands out one BaseDaoHelper per entity class, kept in a static map by class name through weak
 * references. Helpers for the three bus entity classes get their Dao from BusDataDBUtils; every
 * other class uses UserDataDBUtils. A helper nobody else still holds can be garbage collected, and
 * the next request rebuilds it. getDaoHelper is synchronized, so the map is created and updated by
 * one thread at a time.
 */
package com.priritro.zsgj.base.db.helper;

import com.priritro.zsgj.base.db.BusDataDBUtils;
import com.priritro.zsgj.base.db.UserDataDBUtils;
import com.priritro.zsgj.module.bus.bean.BusLine;
import com.priritro.zsgj.module.bus.bean.BusLineUpdate;
import com.priritro.zsgj.module.bus.bean.TxBusStation;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DaoHolder {
	
	
	/**
	 * Must list the same classes as BusDataDBUtils, or a bus entity would be looked up in the user
	 * database.
	 */
	private static Set<Class> busTableClz;
	static 
	{
		busTableClz = new HashSet<Class>();
		busTableClz.add(BusLine.class);
		busTableClz.add(TxBusStation.class);
		busTableClz.add(BusLineUpdate.class);
	}
	
	private static Map<String,WeakReference<BaseDaoHelper>> daoHelperMap;

	@SuppressWarnings({"rawtypes","unchecked"})
	public static synchronized <T> BaseDaoHelper<T> getDaoHelper(Class<T> clz)
	{
		if(daoHelperMap == null)
		{
			daoHelperMap = new HashMap<String,WeakReference<BaseDaoHelper>>();
		}
		BaseDaoHelper<T> daoHelper;
		
		
		String name = clz.getName();
		
		WeakReference<BaseDaoHelper> daoHelperReference = daoHelperMap.get(name);
		
		// Rebuilds when there is no entry or the collector has cleared the helper.
		if(cannotUse(daoHelperReference))
		{
			
			daoHelperReference = initialDaoHelper(clz);
			daoHelperMap.put(name, daoHelperReference);
		}
		
		
		daoHelper = daoHelperReference.get();
		// The new helper is only weakly reachable until get() returns it, so it can be cleared in
		// between; the loop retries until the local variable holds a strong reference.
		while(daoHelper == null)
		{
			daoHelperReference = initialDaoHelper(clz);
			daoHelperMap.put(name, daoHelperReference);
			daoHelper = daoHelperReference.get();
		}
		
		return daoHelper;
	}
	
	private static <T> WeakReference<BaseDaoHelper> initialDaoHelper(Class<T> clz)
	{
		BaseDaoHelper<T> daoHelper;
		
		if(busTableClz.contains(clz))
		{
			daoHelper = new BaseDaoHelper<T>(BusDataDBUtils.getInstance().getDao(clz));
		}
		else
		{
			daoHelper = new BaseDaoHelper<T>(UserDataDBUtils.getInstance().getDao(clz));
		}

		return new WeakReference(daoHelper);
	}
	
	private static boolean cannotUse(WeakReference<BaseDaoHelper> reference)
	{
		return reference == null || reference.get() == null;
	}


}
