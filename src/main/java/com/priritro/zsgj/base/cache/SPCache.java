/*
 * Each get wraps the SharedPreferences file of the given name, or DEFAULT_NAME, in a new SPCache.
 * Instances hold no state of their own, so two of them over one name see the same values. Every
 * put uses apply, so the write reaches disk in the background while reads in this process see it
 * at once.
 */
package com.priritro.zsgj.base.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.priritro.zsgj.base.core.AppContext;

import java.util.ArrayList;
import java.util.List;

import support.json.my.GSON;
import support.json.my.JSON;

/**
 * Small values kept in a SharedPreferences file, without expiry. Lists are stored as JSON text.
 */
public class SPCache {
    public static final String DEFAULT_NAME = "SPCache";

    private final SharedPreferences sp;

    private SPCache(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPCache get() {
        return get(DEFAULT_NAME);
    }

    public static SPCache get(String name) {
        return new SPCache(AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, List<?> value) {
        sp.edit().putString(key, JSON.toJSONString(value)).apply();
    }

    /**
     * A missing key reads as 0.
     */
    public int getAsInt(String key) {
        return getAsInt(key, 0);
    }

    public int getAsInt(String key, int defaultValue) {
        // A key stored with another type makes SharedPreferences throw ClassCastException rather
        // than return the default.
        return sp.getInt(key, defaultValue);
    }

    public boolean getAsBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Never null: a missing entry gives an empty list.
     */
    public <T> List<T> getAsArray(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // Read with Gson as put wrote it, so Gson's field names (Ad's "ad_id") come back.
        return GSON.parseArray(json, clazz);
    }
}
