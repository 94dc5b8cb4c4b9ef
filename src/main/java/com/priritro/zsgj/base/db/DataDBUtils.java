/*
 * Works like the lazy per-class Dao cache in DBUtils, but is backed by a DataOrmliteHelper. The
 * constructor builds that helper from the application context, so no separate init call is needed.
 */
package com.priritro.zsgj.base.db;

import android.content.Context;

import com.priritro.zsgj.base.core.AppContext;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DataDBUtils {

    private static DataDBUtils mInstance;

    DataOrmliteHelper ormliteHelper;

    Map<Class, Dao> daoMap = new HashMap<Class, Dao>();
    /**
     * Field initializers run before the constructor body, so this is already set when the helper
     * is built.
     */
    Context context = AppContext.getContext();

    public static DataDBUtils getInstance(){
        if(mInstance != null){
            return mInstance;
        }
        mInstance = new DataDBUtils();
        return mInstance;
    }

    public DataDBUtils(){
        ormliteHelper = new DataOrmliteHelper(context);
    }


    /**
     * Returns null and caches nothing if the helper throws SQLException.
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

}
