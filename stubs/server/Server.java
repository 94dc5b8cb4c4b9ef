// Stand-in for the app's server (not served): a small replacement answering the app's URLs from data.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the URLs of NetEnvironment's two bases ("/zsgj/Service/Module/method" and
 * "/zsqc-admin/public/index.php/app/path") as TXResponse JSON ({"resultCode", "resultMsg",
 * "result"}), and serves the images and web pages those answers point to. Its data is loaded
 * from data.json and kept in memory, where sessions, users, sign-ins and clicks change it.
 * <p>
 * Start it alone: {@code java -cp <classes> server.Server 8080}, or in the same JVM with
 * {@link #start(int)}; then point the app at it with the system property
 * {@code tx.server=http://127.0.0.1:PORT}.
 */
public final class Server {
    static final String SERVICE = "/zsgj/Service/";
    static final String ADMIN = "/zsqc-admin/public/index.php/app/";
    static final String COOKIE = "TXSESSID";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    final Map<String, Object> data;
    final Lines lines;
    final List<Map<String, Object>> users = new ArrayList<>();
    /** session id: {device_id, user_id} */
    final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** device id: session id, so concurrent session requests of one device share one session */
    final Map<String, String> deviceSessions = new HashMap<>();
    final Map<Integer, Integer> adClicks = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> events = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Server(Map<String, Object> data) {
        this.data = data;
        this.lines = new Lines(data);
        for (Object o : (List<Object>) data.get("users")) {
            users.add(new LinkedHashMap<>((Map<String, Object>) o));
        }
        for (Object o : (List<Object>) data.get("feedback")) {
            feedback.add(new LinkedHashMap<>((Map<String, Object>) o));
        }
    }

    public static void main(String[] port) throws IOException {
        int bound = start(port.length > 0 ? Integer.parseInt(port[0]) : 8080);
        System.out.println("server replacement on http://127.0.0.1:" + bound
                + " (run the app with -Dtx.server=http://127.0.0.1:" + bound + ")");
    }

    /** Starts on 127.0.0.1 and returns the bound port; port 0 takes a free one. */
    @SuppressWarnings("unchecked")
    public static int start(int port) throws IOException {
        Server server = new Server((Map<String, Object>) Json.parse(readData()));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-replacement");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", server::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** The property tx.server.data, else stubs/server/data.json. */
    static Path dataPath() {
        String file = System.getProperty("tx.server.data");
        return Paths.get(file != null ? file : "stubs/server/data.json");
    }

    /** data.json: dataPath(), else the class path. */
    static String readData() throws IOException {
        Path path = dataPath();
        if (Files.exists(path)) {
            return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        }
        try (InputStream in = Server.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("data.json not found: set -Dtx.server.data=<path>");
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** app.apk beside data.json: an unsigned package of the app's name and app_version, made with aapt. */
    static byte[] readPackage() throws IOException {
        return Files.readAllBytes(dataPath().resolveSibling("app.apk"));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as the handlers see it. */
    final class Call {
        final String route;
        final Map<String, Object> params = new HashMap<>();
        final String base;
        Map<String, Object> session;
        String newSessionId;

        Call(String route, String base) {
            this.route = route;
            this.base = base;
        }

        String str(String key) {
            Object v = params.get(key);
            return v == null ? "" : v instanceof Number ? Json.write(v) : String.valueOf(v);
        }

        double num(String key, double fallback) {
            String s = str(key);
            return s.isEmpty() ? fallback : Double.parseDouble(s);
        }

        Map<String, Object> user() {
            return session == null ? null : userById((int) Lines.num(session.get("user_id")));
        }
    }

    /** Thrown by a handler to answer with a resultCode of 400 or above. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Answer {
        final int code;
        final String message;
        final Object result;

        Answer(int code, String message, Object result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }

    static Answer ok(Object result) {
        return new Answer(200, "成功", result);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            if (path.equals(SERVICE + "Download/downloadApp")) {
                // OtherUrl.getDownLoadAppUrl: the app's package, for the update download.
                send(ex, 200, "application/vnd.android.package-archive", readPackage());
                return;
            }
            String route;
            if (path.startsWith(SERVICE) && path.indexOf('/', SERVICE.length()) > 0 && ShopRoutes.page(this, path) == null) {
                route = path.substring(SERVICE.length());
            } else if (path.startsWith(ADMIN)) {
                route = "app/" + path.substring(ADMIN.length());
            } else {
                String html = ServiceRoutes.page(this, path) != null ? ServiceRoutes.page(this, path) : ShopRoutes.page(this, path);
                send(ex, 200, "text/html; charset=utf-8", (html != null ? html : page(path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(route, base);
            readParams(ex, call);
            Answer answer;
            synchronized (this) {
                call.session = sessions.get(cookie(ex));
                try {
                    answer = answer(call);
                } catch (Refused r) {
                    answer = new Answer(r.code, r.getMessage(), null);
                }
            }
            if (call.newSessionId != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.newSessionId + "; Path=/");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("resultCode", answer.code);
            body.put("resultMsg", answer.message);
            body.put("result", answer.result);
            // Code 0: an answer in its own form (the e-bike service), written as it is.
            String text = Json.write(answer.code == 0 ? answer.result : body).replace("{base}", base);
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String cookie(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** Query string, then the body: {"data":{...}} (TXBaseRequest) or key=value&... (HyBaseRequest). */
    @SuppressWarnings("unchecked")
    static void readParams(HttpExchange ex, Call call) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, call.params);
        }
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            Object data = ((Map<String, Object>) Json.parse(body)).get("data");
            if (data instanceof Map) {
                call.params.putAll((Map<String, Object>) data);
            }
        } else if (body.startsWith("--")) {
            call.params.put("upload", body);
        } else if (!body.isEmpty()) {
            form(body, call.params);
        }
    }

    static void form(String text, Map<String, Object> into) throws IOException {
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    // ---- routes ----

    @SuppressWarnings("unchecked")
    Answer answer(Call c) {
        long now = System.currentTimeMillis() / 1000;
        switch (c.route) {
            case "Initial/initialSession":
                return initialSession(c);
            case "Analysis/deviceInfo":
            case "Analysis/bugReport":
            case "app/log/log_device":
            case "app/third_party_ad/thirdPartyAdLog":
                return record(c);
            case "User/getUserInfo":
                return ok(userBean(loggedUser(c, false)));
            case "app/user/get":
                return ok(v50User(loggedUser(c, false)));
            case "User/login":
                return login(c);
            case "User/regist":
                return regist(c);
            case "User/logOut":
                return logOut(c);
            case "User/signIn":
                return signIn(c);
            case "User/getCreditAndRank":
                return ok(credit(loggedUser(c, false), 0));
            case "Contact/getNotice": {
                long since = (long) c.num("create_time", 0);
                List<Object> list = new ArrayList<>();
                for (Object o : (List<Object>) data.get("notices")) {
                    Map<String, Object> notice = new LinkedHashMap<>((Map<String, Object>) o);
                    if (Lines.num(notice.get("create_time")) > since) {
                        notice.put("isRead", 0);
                        list.add(notice);
                    }
                }
                return ok(list);
            }
            case "Contact/feedback": {
                Map<String, Object> user = loggedUser(c, false);
                if (c.str("content").trim().isEmpty()) {
                    throw new Refused(400, "反馈内容不能为空");
                }
                Map<String, Object> fb = new LinkedHashMap<>();
                fb.put("user_id", user.get("user_id"));
                fb.put("time", (long) c.num("time", now));
                fb.put("content", c.str("content"));
                fb.put("type", 0);
                fb.put("is_fb", 0);
                fb.put("fb_content", "");
                fb.put("fb_time", 0);
                fb.put("is_read", 0);
                feedback.add(fb);
                return new Answer(200, "反馈成功,感谢您的意见", null);
            }
            case "Contact/getUnreadFeedback": {
                Object uid = loggedUser(c, false).get("user_id");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> fb : feedback) {
                    if (uid.equals(fb.get("user_id")) && Lines.num(fb.get("is_fb")) == 1 && Lines.num(fb.get("is_read")) == 0) {
                        list.add(fb);
                    }
                }
                return ok(list);
            }
            case "Contact/setReadFeedback": {
                Object uid = loggedUser(c, false).get("user_id");
                for (Map<String, Object> fb : feedback) {
                    if (uid.equals(fb.get("user_id")) && Lines.num(fb.get("is_fb")) == 1
                            && Lines.num(fb.get("time")) <= c.num("time", 0)) {
                        fb.put("is_read", 1);
                    }
                }
                return ok(null);
            }
            case "User/backupAllFav":
                return backup(c, "fav_station", "fav_real", "history_transit", "fav_bike_station", "fav_poi");
            case "User/restoreAllFav":
                return restore(c, "fav_station", "fav_real", "history_transit", "fav_bike_station", "fav_poi");
            case "User/backupFavAddress":
                return backup(c, "fav_address");
            case "User/restoreFavAddress":
                return restore(c, "fav_address");
            case "User/confirmLogin": {
                loggedUser(c, false);
                Map<String, Object> user = userById((int) c.num("uid", 0));
                if (user == null) {
                    throw new Refused(400, "用户不存在");
                }
                c.session.put("user_id", user.get("user_id"));
                return new Answer(200, "登录成功", null);
            }
            case "User/updateUserInfo": {
                Map<String, Object> user = loggedUser(c, false);
                if (c.params.containsKey("nickname")) {
                    user.put("nickname", c.str("nickname"));
                }
                if (c.params.containsKey("gender")) {
                    user.put("gender", (int) c.num("gender", 0));
                }
                return new Answer(200, "修改成功", userBean(user));
            }
            case "User/updatePortrait": {
                Map<String, Object> user = loggedUser(c, false);
                if (c.str("upload").isEmpty()) {
                    throw new Refused(400, "请选择头像");
                }
                portraits.put(user.get("user_id"), c.str("upload").length());
                return new Answer(200, "头像上传成功", userBean(user));
            }
            case "User/checkPassword": {
                Map<String, Object> user = loggedUser(c, true);
                if (!passwordMd5(user).equalsIgnoreCase(c.str("password"))) {
                    throw new Refused(400, "密码错误");
                }
                return ok(null);
            }
            case "User/resetPassword": {
                loggedUser(c, false);
                if (c.str("code").isEmpty()) {
                    throw new Refused(400, "请输入验证码");
                }
                for (Map<String, Object> user : users) {
                    if (c.str("phone").equals(user.get("phone")) && !c.str("phone").isEmpty()) {
                        user.put("password_md5", c.str("password"));
                        return new Answer(200, "密码已重置", null);
                    }
                }
                throw new Refused(400, "该手机号未注册");
            }
            case "User/changePhone": {
                Map<String, Object> user = loggedUser(c, true);
                String phone = c.str("phone");
                if (!phone.matches("1\\d{10}") || c.str("code").isEmpty()) {
                    throw new Refused(400, "手机号或验证码不正确");
                }
                for (Map<String, Object> other : users) {
                    if (phone.equals(other.get("phone"))) {
                        throw new Refused(400, "该手机号已注册");
                    }
                }
                user.put("phone", phone);
                return new Answer(200, "手机号已更换", null);
            }
            case "User/shareApp":
            case "Ad/shareAD": {
                Map<String, Object> user = loggedUser(c, false);
                int score = (int) Lines.num(data.get("share_score"));
                ShopRoutes.log((Map<String, Object>) data.get("shop"), user, score, "分享赠送积分", System.currentTimeMillis() / 1000);
                return new Answer(200, "分享成功,获得" + score + "积分", credit(user, score));
            }
            case "UserBus/reportBusError":
                loggedUser(c, false);
                lineId(c);
                record(c);
                return new Answer(200, "感谢您的反馈", null);
            case "UserBus/addStationRemind": {
                loggedUser(c, false);
                int lineId = lineId(c);
                stationNo(c, lineId);
                record(c);
                return new Answer(200, "到站提醒设置成功", null);
            }
            case "Update/checkAppVersion": {
                Map<String, Object> latest = (Map<String, Object>) data.get("app_version");
                if (c.num("version_code", 0) >= Lines.num(latest.get("version_code"))) {
                    return new Answer(200, "已是最新版本", null);
                }
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("versionName", latest.get("versionName"));
                v.put("description", latest.get("description"));
                return new Answer(201, "有新版本", v);
            }
            case "Update/checkDataVersion": {
                long since = (long) c.num("update_time", 0);
                List<Object> updates = new ArrayList<>();
                for (Object o : (List<Object>) data.get("line_updates")) {
                    if (Lines.num(((Map<String, Object>) o).get("time")) > since) {
                        updates.add(o);
                    }
                }
                return updates.isEmpty() ? new Answer(200, "数据已是最新", null) : new Answer(201, "有数据更新", updates);
            }
            case "Update/getLineDetail": {
                int lineId = lineId(c);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("BusLine", lines.busLine(lineId));
                detail.put("BusLineStation", lines.busLineStations(lineId));
                return ok(detail);
            }
            case "Update/getShareContent":
                return ok(data.get("share"));
            case "Weather/getWeather":
                return ok(weather());
            case "Date/getDate":
                return ok(date());
            case "Ad/clickAD": {
                int adId = (int) c.num("ad_id", 0);
                adClicks.merge(adId, 1, Integer::sum);
                return ok(null);
            }
            case "app/third_party_ad/getThirdAdConfig":
                return ok(data.get("third_party_ad"));
            case "app/picc/piccConfig":
                return ok(data.get("picc"));
            case "app/picc/piccPhoneLog":
            case "WaitingRoom/waitingRoomClick":
                return record(c);
            case "WaitingRoom/getWaitingRoom":
            case "WaitingRoom/getWaitingRoomStation":
            case "WaitingRoom/getWaitingRoomStationV1":
                return waitingRooms(c);
            case "app/home_page/home_page":
                return ok(data.get("home_page"));
            case "app/pay/get_code":
                return ok(data.get("pay_code"));
            case "app/bus_line/getNearbyStation": {
                List<String> near = lines.nearby(c.num("lat", 0), c.num("lng", 0), 3000);
                if (near.isEmpty()) {
                    return new Answer(200, "附近没有站点", null);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("station_name", near.get(0));
                return ok(m);
            }
            case "Bus/getNearbyDetail": {
                List<String> near = lines.nearby(c.num("lat", 0), c.num("lng", 0), c.num("radius", 0.4) * 1000);
                return ok(near.isEmpty() ? null : near);
            }
            case "Bus/getReal":
            case "Bus/getRealNew": {
                int lineId = lineId(c);
                return ok(lines.real(lineId, stationNo(c, lineId), now));
            }
            case "Bus/getMultiReal": {
                List<Object> results = new ArrayList<>();
                Object params = c.params.get("params");
                if (params instanceof List) {
                    for (Object o : (List<Object>) params) {
                        Map<String, Object> q = (Map<String, Object>) o;
                        int lineId = (int) Lines.num(q.get("line_id"));
                        if (lines.lines.containsKey(lineId)) {
                            results.add(lines.real(lineId, (int) Lines.num(q.get("station_no")), now));
                        }
                    }
                }
                return ok(results);
            }
            case "Bus/getGps":
                return ok(lines.gps(lineId(c), now));
            default:
                for (Answer area : new Answer[]{BikeRoutes.answer(this, c), ServiceRoutes.answer(this, c),
                        ShopRoutes.answer(this, c), WebRoutes.answer(this, c), StationRoutes.answer(this, c), AdRoutes.answer(this, c)}) {
                    if (area != null) {
                        return area;
                    }
                }
                return new Answer(400, "服务暂不支持该请求:" + c.route, null);
        }
    }

    final Map<Object, Map<String, Object>> backups = new HashMap<>();
    /** user id: size of the last portrait upload, which names the portrait's image address */
    final Map<Object, Integer> portraits = new HashMap<>();

    /** Keeps the lists the user sent (a backup replaces the previous one). */
    Answer backup(Call c, String... keys) {
        Map<String, Object> user = loggedUser(c, false);
        Map<String, Object> saved = backups.computeIfAbsent(user.get("user_id"), k -> new HashMap<>());
        for (String key : keys) {
            Object list = c.params.get(key);
            saved.put(key, list instanceof List ? list : new ArrayList<>());
        }
        return new Answer(200, "备份成功", null);
    }

    /** The user's last backup, an empty list for what was never backed up. */
    Answer restore(Call c, String... keys) {
        Map<String, Object> user = loggedUser(c, false);
        Map<String, Object> saved = backups.getOrDefault(user.get("user_id"), new HashMap<>());
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) {
            m.put(key, saved.getOrDefault(key, new ArrayList<>()));
        }
        return ok(m);
    }

    /** Logs and counts: the request is kept in events. */
    Answer record(Call c) {
        Map<String, Object> event = new LinkedHashMap<>(c.params);
        event.put("route", c.route);
        events.add(event);
        return ok(null);
    }

    /** Rooms (WaitingRoomBean) or their stations (WaitingStationBean), when newer than lastUpdateTime. */
    @SuppressWarnings("unchecked")
    Answer waitingRooms(Call c) {
        Map<String, Object> rooms = (Map<String, Object>) data.get("waiting_rooms");
        long time = (long) Lines.num(rooms.get("update_time"));
        if (c.num("lastUpdateTime", 0) >= time) {
            return new Answer(200, "数据无需更新", null);
        }
        boolean stations = c.route.contains("Station");
        List<Object> list = new ArrayList<>();
        for (Object o : (List<Object>) rooms.get("rooms")) {
            Map<String, Object> room = (Map<String, Object>) o;
            if (stations) {
                for (Object name : (List<Object>) room.get("stations")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("waiting_room_id", room.get("id"));
                    m.put("bus_station_name", name);
                    list.add(m);
                }
            } else {
                Map<String, Object> m = new LinkedHashMap<>(room);
                m.remove("stations");
                list.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("update_time", time);
        m.put("update_data", list);
        return new Answer(201, "有更新", m);
    }

    int lineId(Call c) {
        int lineId = (int) c.num("line_id", 0);
        if (!lines.lines.containsKey(lineId)) {
            throw new Refused(400, "线路不存在");
        }
        return lineId;
    }

    int stationNo(Call c, int lineId) {
        int stationNo = (int) c.num("station_no", 0);
        if (stationNo < 1 || stationNo > lines.stationsOf(lines.lines.get(lineId)).size()) {
            throw new Refused(400, "站点不存在");
        }
        return stationNo;
    }

    // ---- users and sessions ----

    Map<String, Object> userById(int id) {
        for (Map<String, Object> user : users) {
            if ((int) Lines.num(user.get("user_id")) == id) {
                return user;
            }
        }
        return null;
    }

    Map<String, Object> newUser() {
        int id = 1000;
        for (Map<String, Object> user : users) {
            id = Math.max(id, (int) Lines.num(user.get("user_id")));
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", id + 1);
        user.put("nickname", "");
        user.put("gender", 0);
        user.put("phone", "");
        user.put("password", "");
        user.put("credit", 0);
        user.put("sign_days", 0);
        user.put("last_sign", "");
        users.add(user);
        return user;
    }

    /**
     * The session's user; 401 (the app then initialises the session and resends) without a
     * session, and 400 when a logged-in user is needed and the user has no phone.
     */
    Map<String, Object> loggedUser(Call c, boolean needPhone) {
        Map<String, Object> user = c.user();
        if (user == null) {
            throw new Refused(401, "未初始化");
        }
        if (needPhone && String.valueOf(user.get("phone")).isEmpty()) {
            throw new Refused(400, "请先登录");
        }
        return user;
    }

    /**
     * operation: 0 same user as before, 1 known user on a new device, 2 the device's user with no
     * user sent (local data lost), 3 new device and new user (UserCenter.OP_*).
     */
    Answer initialSession(Call c) {
        String device = c.str("device_id");
        int uid = (int) c.num("uid", 0);
        String sid = deviceSessions.get(device);
        Map<String, Object> session = sid == null ? null : sessions.get(sid);
        int operation;
        Map<String, Object> user;
        if (session != null && userById((int) Lines.num(session.get("user_id"))) != null) {
            user = userById((int) Lines.num(session.get("user_id")));
            int own = (int) Lines.num(user.get("user_id"));
            operation = uid == own ? 0 : uid == 0 ? 2 : userById(uid) != null ? 1 : 2;
            if (operation == 1) {
                user = userById(uid);
            }
        } else if (uid != 0 && userById(uid) != null) {
            user = userById(uid);
            operation = 1;
        } else {
            user = newUser();
            operation = 3;
        }
        if (session == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            session = new HashMap<>();
            sessions.put(sid, session);
            deviceSessions.put(device, sid);
        }
        session.put("device_id", device);
        session.put("user_id", user.get("user_id"));
        c.newSessionId = sid;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("operation", operation);
        result.put("user_id", user.get("user_id"));
        result.put("verify_key", sid.substring(0, 16));
        // a device new to the server is asked for its details (Analysis/deviceInfo)
        result.put("need_device_info", operation == 3);
        return ok(result);
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** data.json keeps readable passwords; users registered here keep the MD5 they sent. */
    static String passwordMd5(Map<String, Object> user) {
        Object sent = user.get("password_md5");
        return sent != null ? String.valueOf(sent) : md5(String.valueOf(user.get("password")));
    }

    /** password is the MD5 of what the user typed (LoginActivity, RegistActivity). */
    Answer login(Call c) {
        loggedUser(c, false);
        for (Map<String, Object> user : users) {
            if (c.str("phone").equals(user.get("phone")) && !c.str("phone").isEmpty()
                    && passwordMd5(user).equalsIgnoreCase(c.str("password"))) {
                c.session.put("user_id", user.get("user_id"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", user.get("user_id"));
                return new Answer(200, "登录成功", m);
            }
        }
        throw new Refused(400, "手机号或密码错误");
    }

    /** The SMS code is not checked (no SMS service here), only required. */
    Answer regist(Call c) {
        Map<String, Object> user = loggedUser(c, false);
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(400, "手机号格式不正确");
        }
        if (c.str("code").isEmpty()) {
            throw new Refused(400, "请输入验证码");
        }
        for (Map<String, Object> other : users) {
            if (phone.equals(other.get("phone"))) {
                throw new Refused(400, "该手机号已注册");
            }
        }
        if (!String.valueOf(user.get("phone")).isEmpty()) {
            user = newUser();
        }
        user.put("phone", phone);
        user.put("password_md5", c.str("password"));
        c.session.put("user_id", user.get("user_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.get("user_id"));
        return new Answer(200, "注册成功", m);
    }

    Answer logOut(Call c) {
        loggedUser(c, false);
        Map<String, Object> user = newUser();
        c.session.put("user_id", user.get("user_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.get("user_id"));
        return new Answer(200, "已退出登录", m);
    }

    String today() {
        return LocalDate.now(ZONE).toString();
    }

    /** A day's sign-in adds sign_score credits; consecutive days count up sign_days. */
    Answer signIn(Call c) {
        Map<String, Object> user = loggedUser(c, true);
        String today = today();
        if (today.equals(user.get("last_sign"))) {
            throw new Refused(400, "今天已经签到过了");
        }
        boolean streak = LocalDate.now(ZONE).minusDays(1).toString().equals(user.get("last_sign"));
        int days = streak ? (int) Lines.num(user.get("sign_days")) + 1 : 1;
        int score = (int) Lines.num(data.get("sign_score"));
        user.put("sign_days", days);
        user.put("last_sign", today);
        ShopRoutes.log((Map<String, Object>) data.get("shop"), user, score, "签到赠送积分", System.currentTimeMillis() / 1000);
        return new Answer(200, "签到成功", credit(user, score));
    }

    Map<String, Object> credit(Map<String, Object> user, int score) {
        int credit = (int) Lines.num(user.get("credit"));
        int rank = 1;
        for (Map<String, Object> other : users) {
            if (Lines.num(other.get("credit")) > credit) {
                rank++;
            }
        }
        boolean signed = today().equals(user.get("last_sign"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("credit", credit);
        m.put("score", score);
        m.put("has_signed", signed);
        m.put("sign_remain", signed || LocalDate.now(ZONE).minusDays(1).toString().equals(user.get("last_sign"))
                ? user.get("sign_days") : 0);
        m.put("rank", rank);
        return m;
    }

    /** UserBean of the v4 user module. */
    Map<String, Object> userBean(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.get("user_id"));
        String nickname = String.valueOf(user.get("nickname"));
        m.put("nickname", nickname.isEmpty() ? "用户" + user.get("user_id") : nickname);
        m.put("gender", user.get("gender"));
        // a user without a bound phone has none (null), as UserDetailActivity reads it
        m.put("phone", String.valueOf(user.get("phone")).isEmpty() ? null : user.get("phone"));
        m.put("portrait", "{base}/img/portrait_" + user.get("user_id") + "_" + portraits.getOrDefault(user.get("user_id"), 0) + ".png");
        return m;
    }

    /** User of the v50 user module: phone empty means not logged in, sign 1 signed today. */
    Map<String, Object> v50User(Map<String, Object> user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.get("user_id"));
        m.put("phone", user.get("phone"));
        m.put("sign", today().equals(user.get("last_sign")) ? 1 : 0);
        m.put("unread_count", 0);
        return m;
    }

    // ---- weather, date, images, pages ----

    @SuppressWarnings("unchecked")
    Map<String, Object> weather() {
        List<Object> days = (List<Object>) data.get("weather");
        LocalDate date = LocalDate.now(ZONE);
        Map<String, Object> today = (Map<String, Object>) days.get(date.getDayOfYear() % days.size());
        Map<String, Object> tomorrow = (Map<String, Object>) days.get((date.getDayOfYear() + 1) % days.size());
        int high = (int) Lines.num(today.get("h"));
        int low = (int) Lines.num(today.get("l"));
        int hour = java.time.LocalTime.now(ZONE).getHour();
        // warmest at 14:00, coolest at 02:00
        int current = (int) Math.round(low + (high - low) * (1 - Math.abs(hour - 14) / 12.0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("h_temperature", high);
        m.put("l_temperature", low);
        m.put("c_temperature", String.valueOf(current));
        m.put("weather", today.get("weather"));
        m.put("weather_icon", "{base}/img/weather_" + date.getDayOfYear() % days.size() + ".png");
        m.put("weather_url", "{base}/img/weather_" + date.getDayOfYear() % days.size() + ".png");
        m.put("pm25_state", today.get("pm25"));
        m.put("tm_h_temperature", tomorrow.get("h"));
        m.put("tm_l_temperature", tomorrow.get("l"));
        m.put("tm_weather", tomorrow.get("weather"));
        return m;
    }

    /** Today's date; lunar_year is the sexagenary name of the Gregorian year. */
    static Map<String, Object> date() {
        LocalDate d = LocalDate.now(ZONE);
        String[] week = {"一", "二", "三", "四", "五", "六", "日"};
        String stems = "甲乙丙丁戊己庚辛壬癸";
        String branches = "子丑寅卯辰巳午未申酉戌亥";
        int cycle = Math.floorMod(d.getYear() - 4, 60);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日 星期" + week[d.getDayOfWeek().getValue() - 1]);
        m.put("lunar_year", "" + stems.charAt(cycle % 10) + branches.charAt(cycle % 12) + "年");
        return m;
    }

    /** A 96x96 PNG in a colour taken from the path, so each image address shows its own picture. */
    static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.9f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                boolean border = x < 6 || y < 6 || x > 89 || y > 89;
                img.setRGB(x, y, border ? color.darker().getRGB() : color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Web pages (web screens, help pages, the web app host) get a page naming what was asked. */
    static String page(String path) {
        String web = WebRoutes.page(path);
        if (web != null) {
            return web;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>呼和浩特公交</h1><p>" + path + "</p></body></html>";
    }
}
