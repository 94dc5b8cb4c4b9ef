// Stand-in for the app's server (not served): the answers for public bikes and e-bikes.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers the routes of public bikes and e-bikes; null for a route that is not one of them. */
final class BikeRoutes {
    private static final DateTimeFormatter GPST = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(Server.ZONE);

    private BikeRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Server.Answer answer(Server server, Server.Call c) {
        Map<String, Object> bikes = (Map<String, Object>) server.data.get("bikes");
        switch (c.route) {
            case "Bike/queryNearby": {
                // Stations within reach of the point, nearest first.
                double lat = c.num("lat", 0), lng = c.num("lng", 0);
                double radius = Lines.num(bikes.get("nearby_radius_m"));
                List<Map<String, Object>> near = new ArrayList<>();
                for (Object o : (List<Object>) bikes.get("stations")) {
                    Map<String, Object> s = (Map<String, Object>) o;
                    if (Lines.distance(lat, lng, Lines.num(s.get("lat")), Lines.num(s.get("lng"))) <= radius) {
                        near.add(station(s));
                    }
                }
                near.sort((a, b) -> Integer.compare(
                        Lines.distance(lat, lng, Lines.num(a.get("lat")), Lines.num(a.get("lng"))),
                        Lines.distance(lat, lng, Lines.num(b.get("lat")), Lines.num(b.get("lng")))));
                return near.isEmpty() ? new Server.Answer(200, "附近没有自行车站点", null) : Server.ok(near);
            }
            case "Bike/queryByName": {
                // Stations whose name holds the text; an empty list when none does.
                String name = c.str("name").trim();
                List<Map<String, Object>> found = new ArrayList<>();
                for (Object o : (List<Object>) bikes.get("stations")) {
                    Map<String, Object> s = (Map<String, Object>) o;
                    if (!name.isEmpty() && String.valueOf(s.get("name")).contains(name)) {
                        found.add(station(s));
                    }
                }
                return Server.ok(found);
            }
            case "EBike/vLoginSystem": {
                // Without a name it is the try-out login of the demo account.
                boolean demo = !c.params.containsKey("name");
                for (Object o : (List<Object>) bikes.get("ebike_users")) {
                    Map<String, Object> u = (Map<String, Object>) o;
                    if (demo ? Boolean.TRUE.equals(u.get("demo"))
                            : c.str("name").equals(u.get("name")) && c.str("pwd").equals(u.get("pwd")) && !c.str("name").isEmpty()) {
                        Map<String, Object> m = eBike(true, 0);
                        m.put("vid", u.get("vid"));
                        m.put("vKey", u.get("vKey"));
                        return raw(m);
                    }
                }
                return raw(eBike(false, 5));
            }
            case "EBike/loadLocation": {
                Map<String, Object> vehicle = vehicle(bikes, c);
                if (vehicle == null) {
                    return raw(eBike(false, 6));
                }
                // The last point reported until now: a point of today's or yesterday's last ride.
                long now = System.currentTimeMillis();
                List<Map<String, Object>> points = points(vehicle, now - 2 * 86400000L, now, now);
                Map<String, Object> m = eBike(true, 0);
                m.put("locs", points.isEmpty() ? points : Collections.singletonList(points.get(points.size() - 1)));
                return raw(m);
            }
            case "EBike/loadHistory": {
                Map<String, Object> vehicle = vehicle(bikes, c);
                if (vehicle == null) {
                    return raw(eBike(false, 6));
                }
                // bTime and eTime in milliseconds; nothing after now.
                List<Map<String, Object>> points = points(vehicle, (long) c.num("bTime", 0), (long) c.num("eTime", 0),
                        System.currentTimeMillis());
                for (Map<String, Object> p : points) {
                    p.put("gpst", GPST.format(Instant.ofEpochMilli((long) Lines.num(p.remove("gpstime")))));
                }
                Map<String, Object> m = eBike(true, 0);
                m.put("history", points);
                return raw(m);
            }
            default:
                return null;
        }
    }

    /** A station as BikeStationBean reads it. */
    static Map<String, Object> station(Map<String, Object> s) {
        Map<String, Object> m = new LinkedHashMap<>(s);
        m.put("rentCount", (int) Lines.num(s.get("totalCount")) - (int) Lines.num(s.get("restoreCount")));
        return m;
    }

    /** The e-bike service answers its own JSON, not a TXResponse (Server writes code 0 as it is). */
    static Server.Answer raw(Map<String, Object> body) {
        return new Server.Answer(0, null, body);
    }

    static Map<String, Object> eBike(boolean success, int errorType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        if (!success) {
            m.put("errorType", errorType);
        }
        return m;
    }

    /** The vehicle of vid when vKey is its key, else null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> vehicle(Map<String, Object> bikes, Server.Call c) {
        for (Object o : (List<Object>) bikes.get("ebike_users")) {
            Map<String, Object> u = (Map<String, Object>) o;
            if (c.str("vid").equals(String.valueOf(u.get("vid"))) && c.str("vKey").equals(u.get("vKey"))) {
                return (Map<String, Object>) ((Map<String, Object>) bikes.get("ebike_vehicles")).get(c.str("vid"));
            }
        }
        return null;
    }

    /** The track points reported between from and to (milliseconds, both included) and not after now, in time order. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> points(Map<String, Object> vehicle, long from, long to, long now) {
        List<Object> track = (List<Object>) vehicle.get("track");
        List<Object> rides = (List<Object>) vehicle.get("rides");
        long step = (long) Lines.num(vehicle.get("step_s")) * 1000;
        long end = Math.min(to, now);
        List<Map<String, Object>> points = new ArrayList<>();
        LocalDate day = Instant.ofEpochMilli(from).atZone(Server.ZONE).toLocalDate().minusDays(1);
        for (; day.atStartOfDay(Server.ZONE).toInstant().toEpochMilli() <= end; day = day.plusDays(1)) {
            for (int r = 0; r < rides.size(); r++) {
                long start = day.atTime(LocalTime.parse((String) rides.get(r))).atZone(Server.ZONE).toInstant().toEpochMilli();
                for (int i = 0; i < track.size(); i++) {
                    long t = start + i * step;
                    if (t < from || t > end) {
                        continue;
                    }
                    List<Object> p = (List<Object>) track.get(r % 2 == 0 ? i : track.size() - 1 - i);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("lat", p.get(0));
                    m.put("lng", p.get(1));
                    m.put("state", i == track.size() - 1 ? "已停车" : "行驶中");
                    m.put("gpstime", t);
                    points.add(m);
                }
            }
        }
        return points;
    }
}
