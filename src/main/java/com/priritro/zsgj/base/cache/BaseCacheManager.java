/*
 * Every method forwards straight to aCache. A subclass must assign aCache before any call;
 * otherwise each call throws NullPointerException. remove reports the store's own result.
 */
package com.priritro.zsgj.base.cache;

import java.io.Serializable;

import k.daniel.android.util.cache.ACache;

/**
 * Base of the cache managers; each subclass opens its own ACache store into aCache.
 */
public abstract class BaseCacheManager {
    protected ACache aCache;

    public String getAsString(String key) {
        return aCache.getAsString(key);
    }

    public Object getAsObject(String key) {
        return aCache.getAsObject(key);
    }

    public void put(String key, String value) {
        aCache.put(key, value);
    }

    public void put(String key, Serializable value) {
        aCache.put(key, value);
    }

    public boolean remove(String key) {
        return aCache.remove(key);
    }

    /**
     * Removes every entry of this manager's store.
     */
    public void clearAll() {
        aCache.clear();
    }
}
