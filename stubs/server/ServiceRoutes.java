// Stand-in for the app's server (not served): the answers for car services, toilets, waiting rooms and the airport page.
package server;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers the routes of car services, toilets, waiting rooms and the airport page; null for a route that is not one of them. */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            case "CarService/getNearbyPOI": {
                // The points of the asked type within reach; the app sorts them by distance.
                int type = (int) c.num("type", 0);
                List<Map<String, Object>> near = near(server, "car_pois", "poi_radius_m", c);
                near.removeIf(p -> (int) Lines.num(p.get("type")) != type);
                return near.isEmpty() ? new Server.Answer(200, "附近没有服务点", null) : Server.ok(near);
            }
            case "Bike/queryNearbyToilet": {
                List<Map<String, Object>> near = near(server, "toilets", "toilet_radius_m", c);
                return near.isEmpty() ? new Server.Answer(200, "附近没有公共卫生间", null) : Server.ok(near);
            }
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> services(Server server) {
        return (Map<String, Object>) server.data.get("city_services");
    }

    /** The entries of list within radiusKey metres of the request's lat and lng, nearest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> near(Server server, String list, String radiusKey, Server.Call c) {
        Map<String, Object> services = services(server);
        double lat = c.num("lat", 0), lng = c.num("lng", 0), radius = Lines.num(services.get(radiusKey));
        List<Map<String, Object>> near = new ArrayList<>();
        for (Object o : (List<Object>) services.get(list)) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (Lines.distance(lat, lng, Lines.num(p.get("lat")), Lines.num(p.get("lng"))) <= radius) {
                near.add(new LinkedHashMap<>(p));
            }
        }
        near.sort((a, b) -> Integer.compare(
                Lines.distance(lat, lng, Lines.num(a.get("lat")), Lines.num(a.get("lng"))),
                Lines.distance(lat, lng, Lines.num(b.get("lat")), Lines.num(b.get("lng")))));
        return near;
    }

    /** The airport page (OtherUrl.getAirportUrl, ".../Service/Airport"): its shuttles with the next departure now; null for other pages. */
    @SuppressWarnings("unchecked")
    static String page(Server server, String path) {
        if (!path.equals(Server.SERVICE + "Airport")) {
            return null;
        }
        Map<String, Object> airport = (Map<String, Object>) services(server).get("airport");
        LocalTime now = LocalTime.now(Server.ZONE).withSecond(0).withNano(0);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(airport.get("name")).append("</title></head><body><h1>").append(airport.get("name"))
                .append("</h1><table><tr><th>线路</th><th>途经</th><th>首末班</th><th>票价</th><th>下一班</th></tr>");
        for (Object o : (List<Object>) airport.get("shuttles")) {
            Map<String, Object> s = (Map<String, Object>) o;
            LocalTime first = LocalTime.parse((String) s.get("first")), last = LocalTime.parse((String) s.get("last"));
            long interval = (long) Lines.num(s.get("interval_min"));
            // Departures leave every interval minutes from the first to the last bus.
            LocalTime next = first;
            if (now.isAfter(first)) {
                long passed = java.time.Duration.between(first, now).toMinutes();
                next = first.plusMinutes((passed + interval - 1) / interval * interval);
            }
            b.append("<tr><td>").append(s.get("line")).append("</td><td>").append(s.get("route"))
                    .append("</td><td>").append(first).append("-").append(last).append("</td><td>")
                    .append(s.get("price")).append("</td><td>").append(next.isAfter(last) || next.isBefore(first) ? "今日已停运" : next)
                    .append("</td></tr>");
        }
        return b.append("</table><p>咨询电话:").append(airport.get("phone")).append("</p></body></html>").toString();
    }
}
