// Stand-in for the app's server (not served): bus lines, stations and real-time buses of the server replacement.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lines and stations of data.json (the same as the app's tx_data_db.db), and the buses on
 * them: bus k of a line leaves its first station at k * headway seconds of the clock, stops
 * dwell seconds at each station and drives at a fixed speed between them.
 */
final class Lines {
    final Map<Integer, Map<String, Object>> lines = new LinkedHashMap<>();
    final Map<String, double[]> stations = new LinkedHashMap<>();
    final double speed;
    final int dwell;
    final int headway;
    final String platePrefix;

    @SuppressWarnings("unchecked")
    Lines(Map<String, Object> data) {
        for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("stations")).entrySet()) {
            List<Object> latLng = (List<Object>) e.getValue();
            stations.put(e.getKey(), new double[]{num(latLng.get(0)), num(latLng.get(1))});
        }
        for (Object o : (List<Object>) data.get("lines")) {
            Map<String, Object> line = (Map<String, Object>) o;
            lines.put((int) num(line.get("line_id")), line);
        }
        Map<String, Object> bus = (Map<String, Object>) data.get("bus");
        speed = num(bus.get("speed_m_per_s"));
        dwell = (int) num(bus.get("dwell_s"));
        headway = (int) num(bus.get("headway_s"));
        platePrefix = (String) bus.get("plate_prefix");
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    /** Metres between two points (haversine, as build/make_db.py computes the database's distances). */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * 6371000.0 * Math.asin(Math.sqrt(h)));
    }

    @SuppressWarnings("unchecked")
    List<String> stationsOf(Map<String, Object> line) {
        return (List<String>) (List<?>) line.get("stations");
    }

    int gap(List<String> names, int i) {
        double[] a = stations.get(names.get(i));
        double[] b = stations.get(names.get(i + 1));
        return distance(a[0], a[1], b[0], b[1]);
    }

    /** The line as BusLine reads it (the row of bus_line). */
    Map<String, Object> busLine(int lineId) {
        Map<String, Object> line = lines.get(lineId);
        List<String> names = stationsOf(line);
        int length = 0;
        for (int i = 0; i + 1 < names.size(); i++) {
            length += gap(names, i);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("baidu_uid", "bl" + lineId);
        m.put("line_id", lineId);
        m.put("line_name", line.get("line_name"));
        m.put("bus_company_id", 1);
        for (String key : new String[]{"start_time", "end_time", "start_time_winter", "end_time_winter", "price"}) {
            m.put(key, line.get(key));
        }
        m.put("is_loop", 0);
        m.put("direction", line.get("direction"));
        m.put("station_count", names.size());
        m.put("start_station", names.get(0));
        m.put("end_station", names.get(names.size() - 1));
        m.put("line_length", length);
        m.put("temporary_change", 0);
        m.put("comment", "");
        m.put("actual_infor", 0);
        m.put("click_number", 0);
        return m;
    }

    /** The stations of a line as TxBusStation reads them (the rows of bus_line_station). */
    List<Object> busLineStations(int lineId) {
        List<String> names = stationsOf(lines.get(lineId));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            double[] p = stations.get(names.get(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("line_station_id", lineId * 100 + i + 1);
            m.put("station_name", names.get(i));
            m.put("station_no", i + 1);
            m.put("line_id", lineId);
            m.put("lng", p[1]);
            m.put("lat", p[0]);
            m.put("next_distance", i + 1 < names.size() ? gap(names, i) : 0);
            m.put("last_distance", i > 0 ? gap(names, i - 1) : 0);
            m.put("temporary_change", 0);
            m.put("alias", "");
            list.add(m);
        }
        return list;
    }

    /** Station names within radius metres of a point, nearest first. */
    List<String> nearby(double lat, double lng, double radius) {
        List<String> names = new ArrayList<>();
        for (String name : stations.keySet()) {
            double[] p = stations.get(name);
            if (distance(lat, lng, p[0], p[1]) <= radius) {
                names.add(name);
            }
        }
        names.sort((a, b) -> Integer.compare(distance(lat, lng, stations.get(a)[0], stations.get(a)[1]),
                distance(lat, lng, stations.get(b)[0], stations.get(b)[1])));
        return names;
    }

    /** One bus at a time: where it is, from the seconds since it left the first station. */
    static final class Bus {
        String busNo;
        int stationNo;      // 1-based; the station it stands at (flag 0) or has left (flag 1)
        int flag;
        double travelled;   // metres from the first station
        double lat;
        double lng;
        long arrived;       // clock second it reached stationNo
        long departed;
    }

    /** The buses on a line at the clock second now, the one furthest along first. */
    List<Bus> buses(int lineId, long now) {
        List<String> names = stationsOf(lines.get(lineId));
        int n = names.size();
        double trip = 0;
        for (int i = 0; i + 1 < n; i++) {
            trip += dwell + gap(names, i) / speed;
        }
        trip += dwell;
        List<Bus> list = new ArrayList<>();
        for (long k = now / headway; k * headway > now - trip; k--) {
            long departed = k * headway;
            double t = now - departed;
            Bus bus = new Bus();
            bus.departed = departed;
            bus.busNo = String.format("%s%d%02d", platePrefix, lineId, Math.floorMod(k, 20));
            double at = departed;
            double travelled = 0;
            for (int i = 0; i < n; i++) {
                double[] p = stations.get(names.get(i));
                bus.stationNo = i + 1;
                bus.arrived = (long) at;
                bus.travelled = travelled;
                bus.lat = p[0];
                bus.lng = p[1];
                if (t < dwell || i == n - 1) {
                    bus.flag = 0;
                    break;
                }
                t -= dwell;
                int gap = gap(names, i);
                double drive = gap / speed;
                if (t < drive) {
                    double f = t / drive;
                    double[] q = stations.get(names.get(i + 1));
                    bus.flag = 1;
                    bus.travelled = travelled + gap * f;
                    bus.lat = p[0] + (q[0] - p[0]) * f;
                    bus.lng = p[1] + (q[1] - p[1]) * f;
                    break;
                }
                t -= drive;
                at += dwell + drive;
                travelled += gap;
            }
            list.add(0, bus);
        }
        return list;
    }

    /** Metres along the line from the first station to station stationNo. */
    double along(int lineId, int stationNo) {
        List<String> names = stationsOf(lines.get(lineId));
        double d = 0;
        for (int i = 0; i + 1 < stationNo && i + 1 < names.size(); i++) {
            d += gap(names, i);
        }
        return d;
    }

    /** What RealData reads for one bus, with its forecast to station stationNo of the line. */
    Map<String, Object> realData(int lineId, int stationNo, Bus bus) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bus_no", bus.busNo);
        m.put("station_no", bus.stationNo);
        m.put("flag", bus.flag);
        m.put("stn_dt", bus.arrived);
        m.put("lat", bus.lat);
        m.put("lng", bus.lng);
        Map<String, Object> forecast = new LinkedHashMap<>();
        boolean coming = bus.stationNo < stationNo || (bus.stationNo == stationNo && bus.flag == 0);
        if (coming) {
            double metres = along(lineId, stationNo) - bus.travelled;
            // driving time plus the stops at the stations between
            int stops = stationNo - bus.stationNo - (bus.flag == 0 ? 0 : 1);
            double seconds = metres / speed + Math.max(0, stops) * dwell;
            forecast.put("forecast_time", (int) Math.ceil(seconds / 60));
            forecast.put("forecast_distance", (int) Math.round(metres));
        } else {
            forecast.put("forecast_time", -1);
            forecast.put("forecast_distance", -1);
        }
        forecast.put("forecast_time_str", "");
        m.put("time_forecast", forecast);
        return m;
    }

    /** What StationRealResult and the RealModel beans read: the line's buses for one station. */
    Map<String, Object> real(int lineId, int stationNo, long now) {
        List<Object> data = new ArrayList<>();
        for (Bus bus : buses(lineId, now)) {
            data.add(realData(lineId, stationNo, bus));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("line_id", lineId);
        m.put("station_no", stationNo);
        m.put("result_count", data.size());
        m.put("real_data", data);
        return m;
    }

    /** What BusGetGPS reads for each bus of a line. */
    List<Object> gps(int lineId, long now) {
        List<String> names = stationsOf(lines.get(lineId));
        Map<String, Object> line = lines.get(lineId);
        List<Object> list = new ArrayList<>();
        for (Bus bus : buses(lineId, now)) {
            int i = bus.stationNo - 1;
            int from = i < names.size() - 1 ? i : i - 1;
            double[] p = stations.get(names.get(from));
            double[] q = stations.get(names.get(from + 1));
            double angle = Math.toDegrees(Math.atan2(q[1] - p[1], q[0] - p[0]));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bus_no", bus.busNo);
            m.put("line_no", String.valueOf(line.get("line_name")));
            m.put("time", String.valueOf(now));
            m.put("lng", bus.lng);
            m.put("lat", bus.lat);
            m.put("speed", bus.flag == 1 ? String.valueOf(Math.round(speed * 3.6)) : "0");
            m.put("angle", String.valueOf(Math.round((angle + 360) % 360)));
            m.put("next_station", names.get(Math.min(i + 1, names.size() - 1)));
            m.put("start_end_flag", bus.stationNo == 1 ? "1" : bus.stationNo == names.size() ? "2" : "0");
            m.put("s_time", (int) (now - bus.departed));
            m.put("direction", String.valueOf(line.get("direction")));
            m.put("run_status", "1");
            m.put("leave_flag", String.valueOf(bus.flag));
            list.add(m);
        }
        return list;
    }
}
