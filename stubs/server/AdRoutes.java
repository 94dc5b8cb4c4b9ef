// Stand-in for the app's server (not served): the answers for own ads.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers the routes of own ads; null for a route that is not one of them. */
final class AdRoutes {
    private AdRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Server.Answer answer(Server server, Server.Call c) {
        Map<String, Object> own = (Map<String, Object>) server.data.get("own_ads");
        switch (c.route) {
            case "Ad/requestAD": {
                // Every place's ads that are on (status 1).
                List<Object> ads = new ArrayList<>();
                for (Object list : new Object[]{server.data.get("ads"), own.get("ads")}) {
                    for (Object o : (List<Object>) list) {
                        if (Lines.num(((Map<String, Object>) o).get("status")) == 1) {
                            ads.add(o);
                        }
                    }
                }
                return Server.ok(ads);
            }
            case "Ad/requestBusAD": {
                // The station ads, when they are newer than what the app has.
                Map<String, Object> busAds = (Map<String, Object>) server.data.get("bus_ads");
                if (c.num("lastUpdateTime", 0) >= Lines.num(busAds.get("updateTime"))) {
                    return new Server.Answer(200, "没有更新", null);
                }
                List<Object> data = new ArrayList<>((List<Object>) busAds.get("data"));
                data.addAll((List<Object>) own.get("bus_ads"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("updateTime", busAds.get("updateTime"));
                m.put("data", data);
                return new Server.Answer(201, "有更新", m);
            }
            default:
                return null;
        }
    }
}
