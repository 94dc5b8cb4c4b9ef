/*
 * One eagerly created instance guards a HashMap with synchronized methods, so threads may share
 * it. Values stay until replaced, unlike DataStatingArea's one-shot reads. hasValue is false both
 * for missing keys and for keys stored with null.
 */
package com.priritro.zsgj;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory key/value store for objects passed between screens.
 */
public class GlobalMemoryCache {
    private static final GlobalMemoryCache instance = new GlobalMemoryCache();

    private final Map<String, Object> values = new HashMap<>();

    public static GlobalMemoryCache getInstance() {
        return instance;
    }

    private GlobalMemoryCache() {
    }

    public synchronized void putValue(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object getValue(String key) {
        return values.get(key);
    }

    public synchronized boolean hasValue(String key) {
        return values.get(key) != null;
    }
}
