// Stand-in for the app's server (not served): the answers for the credit shop.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers the routes of the credit shop; null for a route that is not one of them. Its data is
 * data.json's "shop"; what users change (stock, exchange records, the credit log) is kept there
 * too, credits in the user's "credit".
 */
final class ShopRoutes {
    static final Random RANDOM = new Random();

    private ShopRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Server.Answer answer(Server server, Server.Call c) {
        Map<String, Object> shop = (Map<String, Object>) server.data.get("shop");
        long now = System.currentTimeMillis() / 1000;
        switch (c.route) {
            case "Shop/getCreditNum": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("credit", credit(server.loggedUser(c, false)));
                return Server.ok(m);
            }
            case "Shop/getQueryData": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("credit_duration", shop.get("credit_duration"));
                m.put("tag", shop.get("tags"));
                return Server.ok(m);
            }
            case "Shop/getExchangeList":
                return Server.ok(page(shop, c));
            case "Shop/getLotteryRemainCount":
                return Server.ok(lottery(shop, (int) c.num("id", 0)).get("remaining_count"));
            case "Shop/putBrowseLog":
                return server.record(c);
            case "Shop/doExchange":
            case "Shop/doLottery": {
                Map<String, Object> user = server.loggedUser(c, false);
                Map<String, Object> lottery = lottery(shop, (int) c.num("lottery_id", 0));
                int type = (int) Lines.num(lottery.get("type"));
                long closed = (long) Lines.num(lottery.get("closed_time"));
                if (type != (c.route.endsWith("Exchange") ? 0 : 1)) {
                    throw new Server.Refused(400, type == 0 ? "该商品只能兑换" : "该商品只能抽奖");
                }
                if (closed != 0 && closed < now) {
                    throw new Server.Refused(400, "活动已结束");
                }
                if (Lines.num(lottery.get("remaining_count")) <= 0) {
                    throw new Server.Refused(400, "奖品已发完");
                }
                Map<String, Object> item = item(shop, lottery.get("item_id"));
                int cost = (int) Lines.num(lottery.get("credit"));
                spend(shop, user, cost, (type == 0 ? "兑换" : "抽奖") + item.get("name"), now);
                // a lottery wins by its own odds; an exchange always gets its prize
                if (type == 1 && RANDOM.nextDouble() >= Lines.num(lottery.get("win_rate"))) {
                    return new Server.Answer(200, "很遗憾,未中奖", null);
                }
                lottery.put("remaining_count", (int) Lines.num(lottery.get("remaining_count")) - 1);
                return new Server.Answer(200, type == 0 ? "兑换成功" : "恭喜中奖",
                        win(shop, user, type, lottery, now).get("public"));
            }
            case "Shop/getMyLotteryList": {
                Object uid = server.loggedUser(c, false).get("user_id");
                List<Object> list = new ArrayList<>();
                for (Object o : (List<Object>) shop.get("results")) {
                    Map<String, Object> r = (Map<String, Object>) o;
                    if (uid.equals(r.get("user_id"))) {
                        list.add(0, r.get("public"));
                    }
                }
                return Server.ok(list);
            }
            case "Shop/delMyLottery": {
                Object uid = server.loggedUser(c, false).get("user_id");
                List<String> ids = new ArrayList<>();
                if (c.params.get("ids") instanceof List) {
                    for (Object id : (List<Object>) c.params.get("ids")) {
                        ids.add(String.valueOf((long) Lines.num(id)));
                    }
                }
                if (ids.isEmpty()) {
                    throw new Server.Refused(400, "请选择要删除的记录");
                }
                int before = ((List<Object>) shop.get("results")).size();
                ((List<Object>) shop.get("results")).removeIf(o -> uid.equals(((Map<String, Object>) o).get("user_id"))
                        && ids.contains(String.valueOf((long) Lines.num(((Map<String, Object>) o).get("id")))));
                return new Server.Answer(200, "已删除" + (before - ((List<Object>) shop.get("results")).size()) + "条记录", null);
            }
            case "Shop/getTurnTable": {
                Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) shop.get("turntable"));
                List<Object> items = new ArrayList<>();
                for (Object o : (List<Object>) group.get("item")) {
                    Map<String, Object> slot = new LinkedHashMap<>((Map<String, Object>) o);
                    slot.keySet().retainAll(java.util.Arrays.asList("id", "name", "position", "is_default"));
                    items.add(slot);
                }
                group.put("item", items);
                return Server.ok(group);
            }
            case "Shop/doTurnTable":
                return turn(server, shop, c, now);
            case "Shop/getCreditDetail": {
                Object uid = server.loggedUser(c, false).get("user_id");
                List<Object> list = new ArrayList<>();
                for (Object o : (List<Object>) shop.get("credit_log")) {
                    Map<String, Object> e = (Map<String, Object>) o;
                    if (uid.equals(e.get("user_id"))) {
                        Map<String, Object> m = new LinkedHashMap<>(e);
                        m.remove("user_id");
                        list.add(0, m);
                    }
                }
                return Server.ok(list);
            }
            default:
                return null;
        }
    }

    /** The shop's web page (UpdateModule.SHOP, ".../Service/Update/shop"): its offers now; null for other pages. */
    @SuppressWarnings("unchecked")
    static String page(Server server, String path) {
        if (!path.equals(Server.SERVICE + "Update/shop")) {
            return null;
        }
        Map<String, Object> shop = (Map<String, Object>) server.data.get("shop");
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分商城</title></head>"
                + "<body><h1>积分商城</h1><table><tr><th>商品</th><th>方式</th><th>积分</th><th>剩余</th><th>商家</th></tr>");
        for (Object o : (List<Object>) shop.get("lotteries")) {
            Map<String, Object> l = (Map<String, Object>) o;
            b.append("<tr><td>").append(item(shop, l.get("item_id")).get("name"))
                    .append("</td><td>").append(Lines.num(l.get("type")) == 0 ? "兑换" : "抽奖")
                    .append("</td><td>").append(Json.write(l.get("credit")))
                    .append("</td><td>").append(Json.write(l.get("remaining_count")))
                    .append("</td><td>").append(business(shop, l.get("business_id")).get("name")).append("</td></tr>");
        }
        return b.append("</table><p>请在掌上公交App的积分商城中兑换或抽奖。</p></body></html>").toString();
    }

    static int credit(Map<String, Object> user) {
        return (int) Lines.num(user.get("credit"));
    }

    /** Takes cost credits from the user, refused when the user has fewer, and logs it. */
    static void spend(Map<String, Object> shop, Map<String, Object> user, int cost, String why, long now) {
        if (credit(user) < cost) {
            throw new Server.Refused(400, "积分不足,需要" + cost + "积分,您当前有" + credit(user) + "积分");
        }
        log(shop, user, -cost, why, now);
    }

    @SuppressWarnings("unchecked")
    static void log(Map<String, Object> shop, Map<String, Object> user, int score, String why, long now) {
        user.put("credit", credit(user) + score);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("user_id", user.get("user_id"));
        e.put("time", now);
        e.put("description", why);
        e.put("credit_score", score);
        ((List<Object>) shop.get("credit_log")).add(e);
    }

    /** One draw of the turntable, the slot picked by the slots' weights. */
    @SuppressWarnings("unchecked")
    static Server.Answer turn(Server server, Map<String, Object> shop, Server.Call c, long now) {
        Map<String, Object> user = server.loggedUser(c, false);
        Map<String, Object> group = (Map<String, Object>) shop.get("turntable");
        if (c.num("id", 0) != Lines.num(group.get("id"))) {
            throw new Server.Refused(400, "该转盘活动已结束");
        }
        spend(shop, user, (int) Lines.num(group.get("need_credit")), "幸运转盘", now);
        List<Object> slots = (List<Object>) group.get("item");
        double total = 0;
        for (Object o : slots) {
            total += Lines.num(((Map<String, Object>) o).get("weight"));
        }
        double pick = RANDOM.nextDouble() * total;
        Map<String, Object> slot = null;
        for (Object o : slots) {
            slot = (Map<String, Object>) o;
            pick -= Lines.num(slot.get("weight"));
            if (pick < 0) {
                break;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("position", slot.get("position"));
        result.put("is_item", slot.containsKey("lottery_id"));
        String message = "谢谢参与,下次再来";
        if (slot.containsKey("lottery_id")) {
            Map<String, Object> r = win(shop, user, 2, lottery(shop, (int) Lines.num(slot.get("lottery_id"))), now);
            result.put("code", ((Map<String, Object>) r.get("public")).get("verify_code"));
            message = "恭喜您抽中了" + slot.get("name");
        } else if (slot.containsKey("credit")) {
            int score = (int) Lines.num(slot.get("credit"));
            log(shop, user, score, "幸运转盘奖励", now);
            message = "恭喜您获得" + score + "积分";
        }
        return new Server.Answer(200, message, result);
    }

    /** Records a prize of the user (type 0 exchange, 1 lottery, 2 turntable) with a new 12-digit code. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> win(Map<String, Object> shop, Map<String, Object> user, int type,
                                   Map<String, Object> lottery, long now) {
        List<Object> results = (List<Object>) shop.get("results");
        int id = 1;
        for (Object o : results) {
            id = Math.max(id, (int) Lines.num(((Map<String, Object>) o).get("id")) + 1);
        }
        Map<String, Object> pub = new LinkedHashMap<>();
        pub.put("id", id);
        pub.put("type", type);
        pub.put("verify_code", String.format("%06d%06d", RANDOM.nextInt(1000000), RANDOM.nextInt(1000000)));
        pub.put("is_verify", 0);
        pub.put("verify_time", 0);
        pub.put("time", now);
        pub.put("business", business(shop, lottery.get("business_id")));
        pub.put("item", item(shop, lottery.get("item_id")));
        Map<String, Object> closed = new LinkedHashMap<>();
        closed.put("closed_time", lottery.get("closed_time"));
        pub.put("lottery", closed);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("user_id", user.get("user_id"));
        r.put("public", pub);
        results.add(r);
        return r;
    }

    /** A page (pageNum from 0) of the offers of a type (-1 all) in a credit range and tag (0 any). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> page(Map<String, Object> shop, Server.Call c) {
        int type = (int) c.num("type", -1);
        int durationId = (int) c.num("credit_id", 0);
        int tagId = (int) c.num("tag_id", 0);
        double min = 0, max = Double.MAX_VALUE;
        for (Object o : (List<Object>) shop.get("credit_duration")) {
            Map<String, Object> d = (Map<String, Object>) o;
            if (durationId != 0 && Lines.num(d.get("id")) == durationId) {
                min = Lines.num(d.get("min"));
                max = Lines.num(d.get("max"));
            }
        }
        List<Object> found = new ArrayList<>();
        for (Object o : (List<Object>) shop.get("lotteries")) {
            Map<String, Object> l = (Map<String, Object>) o;
            Map<String, Object> item = item(shop, l.get("item_id"));
            double credit = Lines.num(l.get("credit"));
            if ((type == -1 || Lines.num(l.get("type")) == type) && credit >= min && credit <= max
                    && (tagId == 0 || Lines.num(item.get("tag_id")) == tagId)) {
                found.add(model(shop, l));
            }
        }
        int pageSize = (int) Lines.num(shop.get("page_size"));
        int pageNum = (int) c.num("pageNum", 0);
        List<Object> data = found.subList(Math.min(found.size(), pageNum * pageSize),
                Math.min(found.size(), (pageNum + 1) * pageSize));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", data.size());
        m.put("total", found.size());
        m.put("pageSize", pageSize);
        m.put("pageNum", pageNum);
        m.put("data", new ArrayList<>(data));
        return m;
    }

    /** ShopLotteryModel: the offer with its item and business. */
    static Map<String, Object> model(Map<String, Object> shop, Map<String, Object> lottery) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"id", "type", "credit", "remaining_count", "total_count", "closed_time"}) {
            m.put(key, lottery.get(key));
        }
        m.put("item", item(shop, lottery.get("item_id")));
        m.put("business", business(shop, lottery.get("business_id")));
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> lottery(Map<String, Object> shop, int id) {
        for (Object o : (List<Object>) shop.get("lotteries")) {
            if (Lines.num(((Map<String, Object>) o).get("id")) == id) {
                return (Map<String, Object>) o;
            }
        }
        throw new Server.Refused(400, "商品不存在");
    }

    static Map<String, Object> item(Map<String, Object> shop, Object id) {
        return find(shop, "items", id);
    }

    static Map<String, Object> business(Map<String, Object> shop, Object id) {
        return find(shop, "businesses", id);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> find(Map<String, Object> shop, String list, Object id) {
        for (Object o : (List<Object>) shop.get(list)) {
            if (Lines.num(((Map<String, Object>) o).get("id")) == Lines.num(id)) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }
}
