// Stand-in for the Baidu map SDK (not served): the small data set its search services and location answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One made-up city: named places (some of them bus stops) and bus lines through those stops.
 * The stops and lines are those of the bus database (src/main/assets-src/tx_data_db.sql); each
 * direction of a line is a line of its own, under the database's baidu_uid.
 */
public final class StandInData {
    public static final String CITY = "呼和浩特市";

    public static final class Place {
        public final String uid, name, district, street;
        public final LatLng location;
        public final boolean busStop;

        Place(String uid, String name, String district, String street, double lat, double lng, boolean busStop) {
            this.uid = uid;
            this.name = name;
            this.district = district;
            this.street = street;
            this.location = new LatLng(lat, lng);
            this.busStop = busStop;
        }

        public String address() {
            return CITY + district + street;
        }
    }

    public static final class Line {
        /** title e.g. "1路"; name e.g. "1路(火车站-科技园)", as a line's POI is named. */
        public final String uid, title, name;
        public final List<Place> stops;

        Line(String uid, String title, List<Place> stops) {
            this.uid = uid;
            this.title = title;
            this.stops = Collections.unmodifiableList(stops);
            this.name = title + "(" + stops.get(0).name + "-" + stops.get(stops.size() - 1).name + ")";
        }
    }

    public static final List<Place> PLACES = Arrays.asList(
            new Place("p01", "火车站", "新城区", "新华大街", 40.8454, 111.6913, true),
            new Place("p02", "人民医院", "回民区", "中山路", 40.8407, 111.6962, true),
            new Place("p03", "市政府", "赛罕区", "锡林郭勒路", 40.8351, 111.7034, true),
            new Place("p04", "中心广场", "玉泉区", "昭乌达路", 40.8289, 111.7111, true),
            new Place("p05", "文化宫", "新城区", "大学西街", 40.8245, 111.7179, true),
            new Place("p06", "体育馆", "回民区", "鄂尔多斯大街", 40.8201, 111.7242, true),
            new Place("p07", "大学城", "赛罕区", "呼伦贝尔路", 40.8152, 111.7306, true),
            new Place("p08", "科技园", "玉泉区", "成吉思汗大街", 40.8107, 111.7371, true),
            new Place("p09", "汽车总站", "新城区", "新华大街", 40.8379, 111.7261, true),
            new Place("p10", "北门市场", "回民区", "中山路", 40.8344, 111.7201, true),
            new Place("p11", "图书馆", "赛罕区", "锡林郭勒路", 40.8239, 111.7051, true),
            new Place("p12", "博物馆", "玉泉区", "昭乌达路", 40.8197, 111.6993, true),
            new Place("p13", "滨江路口", "新城区", "大学西街", 40.8149, 111.6936, true),
            new Place("p14", "南湾码头", "回民区", "鄂尔多斯大街", 40.8101, 111.6879, true),
            new Place("p15", "东湖公园", "赛罕区", "呼伦贝尔路", 40.8249, 111.7351, true),
            new Place("p16", "人民公园", "新城区", "新华大街", 40.8262, 111.7139, false),
            new Place("p17", "新华书店", "回民区", "中山路", 40.8231, 111.7052, false));

    public static final List<Line> LINES = lines(
            new String[]{"bl10", "1路", "火车站", "人民医院", "市政府", "中心广场", "文化宫", "体育馆", "大学城", "科技园"},
            new String[]{"bl11", "1路", "科技园", "大学城", "体育馆", "文化宫", "中心广场", "市政府", "人民医院", "火车站"},
            new String[]{"bl20", "2路", "汽车总站", "北门市场", "中心广场", "图书馆", "博物馆", "滨江路口", "南湾码头"},
            new String[]{"bl21", "2路", "南湾码头", "滨江路口", "博物馆", "图书馆", "中心广场", "北门市场", "汽车总站"},
            new String[]{"bl30", "K3路", "火车站", "人民医院", "市政府", "北门市场", "汽车总站", "东湖公园", "科技园"},
            new String[]{"bl31", "K3路", "科技园", "东湖公园", "汽车总站", "北门市场", "市政府", "人民医院", "火车站"},
            new String[]{"bl50", "5路", "南湾码头", "滨江路口", "博物馆", "文化宫", "体育馆", "东湖公园"},
            new String[]{"bl51", "5路", "东湖公园", "体育馆", "文化宫", "博物馆", "滨江路口", "南湾码头"});

    /** Each def: uid (the bus database's baidu_uid), title, then the stops in riding order. */
    private static List<Line> lines(String[]... defs) {
        List<Line> lines = new ArrayList<>();
        for (String[] def : defs) {
            List<Place> stops = new ArrayList<>();
            for (int j = 2; j < def.length; j++) stops.add(place(def[j]));
            lines.add(new Line(def[0], def[1], stops));
        }
        return Collections.unmodifiableList(lines);
    }

    public static Place place(String name) {
        for (Place p : PLACES) if (p.name.equals(name)) return p;
        return null;
    }

    public static Line line(String uid) {
        for (Line l : LINES) if (l.uid.equals(uid)) return l;
        return null;
    }

    /** The point a system property gives (e.g. "baidu.location.lat"), else the default. */
    public static double setting(String key, double def) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The city centre: where the location setting puts the device by default. */
    public static LatLng centre() {
        return new LatLng(40.8289, 111.7111);
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static Place nearest(LatLng p) {
        Place best = null;
        for (Place place : PLACES) {
            if (best == null || distance(p, place.location) < distance(p, best.location)) best = place;
        }
        return best;
    }

    public static PoiInfo toPoi(Place p) {
        PoiInfo info = new PoiInfo();
        info.uid = p.uid;
        info.name = p.name;
        info.address = p.address();
        info.location = p.location;
        info.type = p.busStop ? PoiInfo.POITYPE.BUS_STATION : PoiInfo.POITYPE.POINT;
        return info;
    }

    public static PoiInfo toPoi(Line l) {
        PoiInfo info = new PoiInfo();
        info.uid = l.uid;
        info.name = l.name;
        info.address = l.stops.get(0).name + "-" + l.stops.get(l.stops.size() - 1).name;
        info.location = l.stops.get(0).location;
        info.type = PoiInfo.POITYPE.BUS_LINE;
        return info;
    }
}
