/*
 * Gives a one-shot handoff: getAndRemove returns the stored object once and deletes it, so a
 * second read gives null. All access synchronizes on the single instance.
 */
package com.priritro.zsgj.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据暂存区: hands objects from one screen to the next without putting them in an intent.
 */
public class DataStatingArea {
    private static final DataStatingArea instance = new DataStatingArea();

    private final Map<String, Object> datas = new HashMap<>();

    public static DataStatingArea getInstance() {
        return instance;
    }

    private DataStatingArea() {
    }

    public synchronized void putData(String key, Object data) {
        datas.put(key, data);
    }

    public synchronized Object getAndRemove(String key) {
        return datas.remove(key);
    }
}
