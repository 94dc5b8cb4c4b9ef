/*
 * Holds one process-wide instance that owns the user database helper and caches one ORMLite Dao
 * and one BaseDaoHelper per entity class, so later lookups for a class reuse the first object
 * built. initial must run before getDao, because getDao asks the helper created there.
 * getDaoHelper builds its helpers from AppContext instead and does not depend on initial.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DBUtils {
    private static DBUtils mInstance;

    Context context;

    OrmliteHelper ormliteHelper;

    /**
     * Filled lazily by getDao, keyed by entity class.
     */
    Map<Class, Dao> daoMap = new HashMap<Class, Dao>();

    Map<Class,BaseDaoHelper> daoHelperMap = new HashMap<Class, BaseDaoHelper>();

    public OrmliteHelper getOrmliteHelper() {
        return ormliteHelper;
    }

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static DBUtils getInstance() {
        if (mInstance != null)
            return mInstance;

        mInstance = new DBUtils();

        return mInstance;
    }

    /**
     * Must run before getDao. A second call replaces the helper but keeps the Daos already cached.
     */
    public static void initial(Context context) {
        getInstance().initialHelper(context);
    }

    private void initialHelper(Context context) {
        this.context = context;
        ormliteHelper = new OrmliteHelper(this.context);
    }

    /**
     * If the helper throws SQLException, the trace is printed and null is returned with nothing
     * cached, so a later call tries again.
     */
    public Dao getDao(Class clz) {
        Dao dao = null;
        try {
            dao = daoMap.get(clz);
            if (dao == null) {
                dao = ormliteHelper.getDao(clz);
                if(daoMap == null){
                    daoMap = new HashMap<Class, Dao>();
                }
                daoMap.put(clz, dao);
            }
        } catch (SQLException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return dao;
    }

    public <E> BaseDaoHelper<E> getDaoHelper(Class<E> clz){
        BaseDaoHelper daoHelper = daoHelperMap.get(clz);
        if(daoHelper == null){
            daoHelper = BaseDaoHelper.newInstance(AppContext.getContext(),clz);
            daoHelperMap.put(clz,daoHelper);
        }
        return daoHelper;
    }
}
