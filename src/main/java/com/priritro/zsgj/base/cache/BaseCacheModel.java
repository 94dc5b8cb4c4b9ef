/*
 * Keeps a memory copy in t in front of the store. get reads the store only while t is null, and
 * setDataAndSave, save and remove keep both sides in step. Once t is held, later changes made
 * directly in the store are not seen.
 */
package com.priritro.zsgj.base.cache;

import com.priritro.zsgj.base.core.AppContext;

import java.io.Serializable;

import k.daniel.android.util.cache.ACache;

import support.listener.DataSource;

/**
 * One cached value of type T, stored in an ACache under getKey(). Subclasses tell their
 * listeners through callAll.
 */
public abstract class BaseCacheModel<T extends Serializable> extends DataSource<T> {
    /**
     * Default store; subclasses may point it at another one.
     */
    protected ACache aCache = ACache.get(AppContext.getContext());
    protected T t;

    public abstract String getKey();

    /**
     * Lifetime of a saved value in seconds; 0 or less keeps it without expiry.
     */
    public int getSaveTime() {
        return 0;
    }

    /**
     * Returns the held value, reading it from the cache when none is held. A missing or expired
     * entry calls onLostData, which may supply a value.
     */
    @SuppressWarnings("unchecked")
    public T get() {
        if (t == null) {
            // The check is on t, so while the entry stays missing every get reads the store again
            // and calls onLostData again; if onLostData assigns t, that value is returned.
            t = (T) aCache.getAsObject(getKey());
            if (t == null) {
                onLostData();
            }
        }
        return t;
    }

    /**
     * Called when the cache holds no value for getKey().
     */
    public void onLostData() {
    }

    /**
     * Keeps the value and writes it to the cache.
     */
    public void setDataAndSave(T data) {
        t = data;
        save();
    }

    /**
     * Writes the held value to the cache, e.g. after it was changed in place.
     */
    public void save() {
        if (t == null) {
            aCache.remove(getKey());
        } else if (getSaveTime() > 0) {
            aCache.put(getKey(), t, getSaveTime());
        } else {
            aCache.put(getKey(), t);
        }
    }

    /**
     * Drops the held value and its cache entry.
     */
    public void remove() {
        t = null;
        aCache.remove(getKey());
    }
}
