// Stand-in for the Baidu map SDK (not served): a city offered for offline maps.
package com.baidu.mapapi.map.offline;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
}
