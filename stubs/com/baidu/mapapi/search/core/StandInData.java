// Stand-in for the Baidu map SDK (not served): the small data set its search services and location answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One made-up city: named places (some of them bus stops) and bus lines through those stops.
 * Each line runs both ways; the way back is the same stops in reverse order under its own uid.
 */
public final class StandInData {
    public static final String CITY = "中山市";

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
        /** title e.g. "1路"; name e.g. "1路(富华总站-中山港)", as a line's POI is named. */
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
            new Place("p01", "富华总站", "西区", "富华道", 22.5235, 113.3560, true),
            new Place("p02", "孙文西路", "石岐区", "孙文西路", 22.5200, 113.3780, true),
            new Place("p03", "兴中广场", "东区", "兴中道", 22.5190, 113.3920, true),
            new Place("p04", "市人民医院", "石岐区", "孙文东路", 22.5160, 113.3870, true),
            new Place("p05", "中山公园", "石岐区", "孙文中路", 22.5225, 113.3835, false),
            new Place("p06", "岐江公园", "石岐区", "中山路", 22.5290, 113.3740, true),
            new Place("p07", "中山站", "港口镇", "站前路", 22.5500, 113.3940, true),
            new Place("p08", "博览中心", "东区", "博爱路", 22.5050, 113.4100, true),
            new Place("p09", "中山港", "火炬开发区", "港口路", 22.5380, 113.4840, true),
            new Place("p10", "火炬大厦", "火炬开发区", "康乐大道", 22.5330, 113.4500, true),
            new Place("p11", "中山图书馆", "东区", "松苑路", 22.5170, 113.3990, false),
            new Place("p12", "利和广场", "东区", "中山四路", 22.5140, 113.4020, true));

    public static final List<Line> LINES = lines(
            new String[]{"1路", "富华总站", "孙文西路", "市人民医院", "兴中广场", "中山图书馆", "火炬大厦", "中山港"},
            new String[]{"2路", "岐江公园", "孙文西路", "中山公园", "兴中广场", "利和广场", "博览中心"},
            new String[]{"10路", "中山站", "岐江公园", "富华总站", "市人民医院", "利和广场"});

    private static List<Line> lines(String[]... defs) {
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < defs.length; i++) {
            List<Place> stops = new ArrayList<>();
            for (int j = 1; j < defs[i].length; j++) stops.add(place(defs[i][j]));
            lines.add(new Line("line" + (i + 1) + "a", defs[i][0], stops));
            List<Place> back = new ArrayList<>(stops);
            Collections.reverse(back);
            lines.add(new Line("line" + (i + 1) + "b", defs[i][0], back));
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
        return new LatLng(22.52, 113.39);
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
