// Stand-in for the Baidu map SDK (not served): offline maps; a city's map "downloads" at once (there is no map data to fetch) and is kept as a record until removed.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 6;

    /** Cities offered for offline maps: Baidu's city id and name. */
    private static final Object[][] CITIES = {{321, "呼和浩特市"}};
    /** The maps on this device, by city id (the SDK keeps them for every MKOfflineMap). */
    private static final Map<Integer, MKOLUpdateElement> LOCAL = new LinkedHashMap<>();

    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Keeps the city's map, complete, and reports it; false for a city not offered. */
    public boolean start(int cityId) {
        MKOLSearchRecord city = city(cityId);
        if (city == null) {
            return false;
        }
        MKOLUpdateElement element = new MKOLUpdateElement();
        element.cityID = cityId;
        element.cityName = city.cityName;
        element.ratio = 100;
        synchronized (LOCAL) {
            LOCAL.put(cityId, element);
        }
        if (listener != null) {
            // One event for the whole map, already at ratio 100, unlike the Baidu SDK, which sends
            // this event again and again as a download progresses.
            listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId);
        }
        return true;
    }

    /** A kept map is always the newest one. */
    public boolean update(int cityId) {
        return getUpdateInfo(cityId) != null && start(cityId);
    }

    public boolean remove(int cityId) {
        synchronized (LOCAL) {
            return LOCAL.remove(cityId) != null;
        }
    }

    /** Null: the city has no local map. */
    public MKOLUpdateElement getUpdateInfo(int cityId) {
        synchronized (LOCAL) {
            return LOCAL.get(cityId);
        }
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        synchronized (LOCAL) {
            return new ArrayList<>(LOCAL.values());
        }
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        ArrayList<MKOLSearchRecord> list = new ArrayList<>();
        for (Object[] c : CITIES) {
            list.add(city((Integer) c[0]));
        }
        return list;
    }

    /** No offline packages are shipped with the app. */
    public int importOfflineData(boolean fromAssets) {
        return 0;
    }

    private static MKOLSearchRecord city(int cityId) {
        for (Object[] c : CITIES) {
            if ((Integer) c[0] == cityId) {
                MKOLSearchRecord record = new MKOLSearchRecord();
                record.cityID = cityId;
                record.cityName = (String) c[1];
                return record;
            }
        }
        return null;
    }
}
