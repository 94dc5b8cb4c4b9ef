/*
 * Eagerly created singleton over an ACache named "UserCache". It holds the sign time and the home
 * menu corner data. BaseUserCacheModel subclasses also read and write this same cache through
 * getaCache.
 */
package com.priritro.zsgj.core.cache;

import k.daniel.android.util.cache.ACache;
import com.priritro.zsgj.base.cache.BaseCacheManager;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.module.other.bean.HomeTypeBean;

import java.io.Serializable;
import java.util.List;

public class TXUserCacheManager extends BaseCacheManager{

    /**
     * Built at class load, so AppContext.getContext() must be ready by the first reference,
     * including any BaseUserCacheModel construction.
     */
    private static TXUserCacheManager ourInstance = new TXUserCacheManager();
    public static final String KEY_SIGN_TIME = "KEY_SIGN_TIME";
    public static final String KEY_MENU_TIMES = "KEY_MENU_TIMES";
    public static final int DEFAULT_SAVE_TIME = 31536000;

    public static TXUserCacheManager getInstance() {
        return ourInstance;
    }

    public ACache getaCache() {
        return aCache;
    }

    private TXUserCacheManager() {
        aCache = ACache.get(AppContext.getContext(), "UserCache");
    }

    public void updateSignTime(long signTime) {
        // Records the current clock time in milliseconds with save time 86400.
        aCache.put(KEY_SIGN_TIME, System.currentTimeMillis(), 86400);
    }

    public long getSignTime() {
        Object asObject = aCache.getAsObject(KEY_SIGN_TIME);
        // A missing entry reads as 0.
        return asObject == null ? 0 : (Long) asObject;
    }

    public void cacheCornerTime(List<HomeTypeBean> cacheData){
        // The runtime list must be Serializable for the cast to succeed; entries are kept with
        // save time 2592000.
        aCache.put(KEY_MENU_TIMES, (Serializable) cacheData, 2592000);
    }

    public List<HomeTypeBean> getCornerTimes() {
        // Unchecked cast; null when nothing is stored.
        return (List<HomeTypeBean>)aCache.getAsObject(KEY_MENU_TIMES);
    }
}
