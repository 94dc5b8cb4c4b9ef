// Stand-in for the Baidu search SDK (not served): a bus line (one direction) and its stops in order.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, which offers getBusLineName(), this stub gives the line's name only
 * through toString().
 */
public class BusLineResult extends SearchResult {
    public static class BusStation implements Serializable {
        private final String title;
        private final LatLng location;
        private final String uid;

        public BusStation(String title, LatLng location, String uid) {
            this.title = title;
            this.location = location;
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public LatLng getLocation() {
            return location;
        }

        public String getUid() {
            return uid;
        }
    }

    String busLineName;
    List<BusStation> stations = new ArrayList<>();

    public List<BusStation> getStations() {
        return stations;
    }

    @Override
    public String toString() {
        return "BusLineResult{" + error + ", " + busLineName + ", " + stations.size() + " stations}";
    }
}
