// Stand-in for the app's server, which can't be had: answers the ApiServer calls, the real-name
// service and the update service over HTTP (and HTTPS) from stubs/server/data.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private static HttpServer http;
    private static HttpsServer https;
    private static JsonObject data;
    private static final Map<String, List<Map<String, List<String>>>> received = new HashMap<>();
    /** Avatars sent to User/userEdit, by the path they are served under. */
    private static final Map<String, byte[]> avatars = new HashMap<>();

    /** Starts HTTP on 127.0.0.1:80 and, with -Dstandin.keystore, HTTPS on 127.0.0.1:443. Idempotent. */
    public static synchronized void start() {
        if (http != null) return;
        reset();
        ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }
        });
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", handler);
            http.setExecutor(pool);
            http.start();
            String store = System.getProperty("standin.keystore");
            if (store == null) {
                System.out.println("standin-server: no standin.keystore property, HTTPS not started");
            } else {
                char[] password = System.getProperty("standin.keystore.password", "").toCharArray();
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                InputStream in = new FileInputStream(store);
                try {
                    keyStore.load(in, password);
                } finally {
                    in.close();
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, password);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", handler);
                https.setExecutor(pool);
                https.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("standin-server: listening on 127.0.0.1:80" + (https != null ? " and 443" : ""));
    }

    /** Reloads the data file (fresh state) and forgets what feedbackAdd / analysis received and the avatars sent. */
    public static synchronized void reset() {
        String file = System.getProperty("standin.data", "stubs/server/data.json");
        try {
            Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            try {
                data = new JsonParser().parse(reader).getAsJsonObject();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // a record's "days_ago" dates it relative to today
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : data.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (record.has("days_ago")) {
                long time = System.currentTimeMillis() - record.get("days_ago").getAsLong() * 24L * 3600L * 1000L;
                record.addProperty("date", format.format(new Date(time)));
            }
        }
        received.clear();
        avatars.clear();
    }

    /** The live data; tests may read or change it. */
    public static synchronized JsonObject data() {
        if (data == null) reset();
        return data;
    }

    /** The form fields of each call received on a store-only path ("Feedback/feedbackAdd", "login/analysis"). */
    public static synchronized List<Map<String, List<String>>> received(String path) {
        List<Map<String, List<String>>> list = received.get(path);
        return list == null ? new ArrayList<Map<String, List<String>>>() : new ArrayList<>(list);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(JsonObject body) {
        return json(200, body);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
            String userid = exchange.getRequestHeaders().getFirst("userid");
            synchronized (StandInServer.class) {
                reply = route(path, form, userid == null ? "" : userid.trim());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("msg", String.valueOf(e));
            reply = json(500, body);
        }
        System.out.println("standin-server: " + method + " " + path + " " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, List<String>> form) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            List<String> values = form.get(name);
            if (values == null) form.put(name, values = new ArrayList<>());
            values.add(value);
        }
    }

    private static Reply route(String path, Map<String, List<String>> form, String userid) {
        if (path.startsWith("/agent/")) {
            String call = path.substring("/agent/".length());
            switch (call) {
                case "Login/login": return login(form);
                case "Login/updatePwd": return updatePwd(form);
                case "User/userEdit": return userEdit(form);
                case "User/getUserList": return userList(form);
                case "Feedback/feedbackAdd":
                case "login/analysis": return store(call, form);
                case "Robassets/getDate": return robList(form);
                case "Robassets/setRob": return setRob(form);
                case "Cloudstore/get_cloud_store": return cloudStore(form);
                case "Cloudstore/save_cloud_store": return saveCloudStore(form);
                case "Cloudhouse/get_cloud_house": return cloudHouses(form);
                case "Cloudhouse/save_cloud_house": return saveCloudHouse(form);
                case "Cloudstore/get_sneak_guest_list": return visitors(form);
                case "Cloudstore/get_guest_record": return visitRecords(form);
                case "Cloudstore/delete_source": return deleteVisitor(form);
                case "Privacycall/get_privacy_phone": return privacyPhone(form, userid);
                case "Workload/get_area_section_group": return json(Workload.areaSectionGroup(data, form));
                default:
                    if (call.startsWith("Workload/") && Workload.MOLDS.contains(call.substring(9))) {
                        String mold = call.substring(9);
                        return json(form.containsKey("user_id") ? Workload.orderCount(data, mold, form) : Workload.analysis(data, mold, form));
                    }
            }
        } else if (path.equals("/idenAuthentication")) {
            return realName(form, false);
        } else if (path.equals("/mobile/verify_real_name")) {
            return realName(form, true);
        } else if (avatars.containsKey(path)) {
            byte[] picture = avatars.get(path);
            return new Reply(200, guessType(picture), picture);
        } else if (path.equals("/update/newest")) {
            return json(data.getAsJsonObject("app").deepCopy());
        } else if (path.equals("/update/app.apk")) {
            // These 4096 bytes are generated from their index (byte i is i*31+7, so the first is
            // 7), so the reply is not an installable Android package; a real package is a ZIP
            // archive and starts with the bytes "PK".
            byte[] apk = new byte[4096];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
            return new Reply(200, "application/vnd.android.package-archive", apk);
        }
        return json(404, codeMsg(404, "接口不存在"));
    }

    // ---- helpers ----

    static String field(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0).trim();
    }

    private static String guessType(byte[] picture) {
        try {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(picture));
            return type == null ? "application/octet-stream" : type;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static JsonObject find(JsonArray array, String key, int value) {
        return find(array, key, String.valueOf(value));
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject codeMsg(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject statusMsg(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject user(int userId) {
        return find(data.getAsJsonArray("users"), "user_id", userId);
    }

    /** page 1 is the first page. */
    static JsonArray page(List<JsonObject> list, Map<String, List<String>> form) {
        int page = intOf(field(form, "page"), 1);
        int limit = intOf(field(form, "limit"), 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) out.add(list.get(i).deepCopy());
        return out;
    }

    static void newestFirst(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, key).compareTo(str(a, key));
            }
        });
    }

    static JsonObject listBody(JsonArray rows) {
        JsonObject o = codeMsg(200, "获取成功");
        o.add("data", rows);
        return o;
    }

    // ---- Login / User ----

    private static Reply login(Map<String, List<String>> form) {
        String pwd = field(form, "pwd");
        boolean byCode = "1".equals(field(form, "is_test")) && pwd.isEmpty();
        JsonObject u = find(data.getAsJsonArray("users"), "account", field(form, "account"));
        if (u == null && byCode) return json(201, codeMsg(201, "账号不存在"));
        // A code login leaves a session open that the app's re-login check (saved empty password) passes,
        // until the password changes.
        boolean session = u != null && pwd.isEmpty() && u.has("code_session");
        if (u == null || !byCode && !session && (pwd.isEmpty() || !pwd.equals(str(u, "pwd")))) {
            return json(201, codeMsg(201, "账号或密码错误"));
        }
        if (byCode) u.addProperty("code_session", true);
        JsonObject info = u.deepCopy();
        info.remove("pwd");
        info.remove("code_session");
        JsonObject group = find(data.getAsJsonArray("groups"), "id", num(u, "group_id"));
        JsonObject store = group == null ? null : find(data.getAsJsonArray("stores"), "id", num(group, "store_id"));
        info.addProperty("sname", store == null ? "" : str(store, "name"));
        JsonObject body = codeMsg(200, "登录成功");
        body.add("info", info);
        return json(body);
    }

    private static Reply updatePwd(Map<String, List<String>> form) {
        JsonObject u = find(data.getAsJsonArray("users"), "account", field(form, "account"));
        if (u == null) return json(codeMsg(201, "账号不存在"));
        if (field(form, "pwd").isEmpty()) return json(codeMsg(202, "密码不能为空"));
        u.addProperty("pwd", field(form, "pwd"));
        u.remove("code_session");
        return json(codeMsg(200, "修改成功"));
    }

    private static Reply userEdit(Map<String, List<String>> form) {
        JsonObject u = user(intOf(field(form, "user_id"), -1));
        if (form.containsKey("photo")) {
            // the picture comes as Base64; it is kept and served under a new path of this host
            String path = "/upload/head/" + num(u, "user_id") + "-" + (avatars.size() + 1);
            avatars.put(path, Base64.getDecoder().decode(field(form, "photo")));
            u.addProperty("photo", "http://www.agent-api.example" + path);
        }
        if (form.containsKey("password")) {
            u.addProperty("pwd", field(form, "password"));
            u.remove("code_session");
        }
        if (form.containsKey("sex")) u.addProperty("sex", intOf(field(form, "sex"), 0));
        return json(codeMsg(200, "修改成功"));
    }

    /** Colleagues (everyone but the caller) whose name, phone, area, store or role contains key. */
    private static Reply userList(Map<String, List<String>> form) {
        String key = field(form, "key");
        int self = intOf(field(form, "user_id"), -1);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "user_id") == self) continue;
            JsonObject group = find(data.getAsJsonArray("groups"), "id", num(u, "group_id"));
            JsonObject store = group == null ? null : find(data.getAsJsonArray("stores"), "id", num(group, "store_id"));
            JsonObject area = store == null ? null : find(data.getAsJsonArray("areas"), "id", num(store, "area_id"));
            String storeName = store == null ? "" : str(store, "name");
            String areaName = area == null ? "" : str(area, "name");
            if (!key.isEmpty() && !str(u, "username").contains(key) && !str(u, "account").contains(key)
                    && !areaName.contains(key) && !storeName.contains(key) && !str(u, "role_name").contains(key)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", num(u, "user_id"));
            row.addProperty("username", str(u, "username"));
            row.addProperty("account", str(u, "account"));
            row.addProperty("role_name", str(u, "role_name"));
            row.addProperty("dname", storeName);
            row.addProperty("photo", str(u, "photo"));
            rows.add(row);
        }
        JsonObject body = listBody(rows);
        body.addProperty("msg", rows.size() == 0 ? "没有搜索到相关结果" : "共" + rows.size() + "位同事");
        return json(body);
    }

    /** Feedback/feedbackAdd and login/analysis keep what they are sent. */
    private static Reply store(String call, Map<String, List<String>> form) {
        List<Map<String, List<String>>> list = received.get(call);
        if (list == null) received.put(call, list = new ArrayList<>());
        list.add(form);
        return json(codeMsg(200, call.startsWith("Feedback") ? "提交成功" : "记录成功"));
    }

    // ---- Robassets ----

    private static Reply robList(Map<String, List<String>> form) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("listings")) {
            if (num(e.getAsJsonObject(), "grab_user_id") == 0) open.add(e.getAsJsonObject());
        }
        newestFirst(open, "create_time");
        return json(listBody(page(open, form)));
    }

    private static Reply setRob(Map<String, List<String>> form) {
        JsonObject body = new JsonObject();
        JsonObject listing = find(data.getAsJsonArray("listings"), "id", intOf(field(form, "id"), -1));
        int userId = intOf(field(form, "user_id"), -1);
        if (num(listing, "grab_user_id") != 0) {
            body.addProperty("status", 201);
            body.addProperty("txt", "已被抢");
        } else {
            listing.addProperty("grab_user_id", userId);
            if (form.containsKey("disk_type")) listing.addProperty("disk_type", intOf(field(form, "disk_type"), 1));
            body.addProperty("status", 200);
            body.addProperty("txt", "抢单成功");
        }
        return json(body);
    }

    // ---- Cloud store ----

    private static Reply cloudStore(Map<String, List<String>> form) {
        JsonObject store = find(data.getAsJsonArray("cloud_stores"), "id", intOf(field(form, "cloud_store_id"), -1));
        if (store == null) return json(codeMsg(201, "门店不存在"));
        JsonObject shop = new JsonObject();
        shop.addProperty("id", num(store, "id"));
        shop.addProperty("name", str(store, "name"));
        JsonObject body = codeMsg(200, "获取成功");
        body.add("data", shop);
        return json(body);
    }

    /** Renames the user's cloud store, or opens one when the user has none. */
    private static Reply saveCloudStore(Map<String, List<String>> form) {
        JsonObject u = user(intOf(field(form, "user_id"), -1));
        JsonArray stores = data.getAsJsonArray("cloud_stores");
        JsonObject store = find(stores, "id", num(u, "cloud_id"));
        if (store == null) {
            int id = 0;
            for (JsonElement e : stores) id = Math.max(id, num(e.getAsJsonObject(), "id"));
            store = new JsonObject();
            store.addProperty("id", id + 1);
            store.addProperty("user_id", num(u, "user_id"));
            stores.add(store);
            u.addProperty("cloud_id", id + 1);
        }
        store.addProperty("name", field(form, "name"));
        return json(statusMsg(200, "保存成功"));
    }

    private static Reply cloudHouses(Map<String, List<String>> form) {
        int storeId = intOf(field(form, "cloud_store_id"), -1);
        int type = intOf(field(form, "type"), -1);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cloud_houses")) {
            JsonObject h = e.getAsJsonObject();
            if (num(h, "cloud_store_id") == storeId && num(h, "type") == type && num(h, "state") == 1) rows.add(h.deepCopy());
        }
        return json(listBody(rows));
    }

    /** state 0 takes a house out of the user's store, 1 puts it back; is_remove_all=1 takes out every house of the type. */
    private static Reply saveCloudHouse(Map<String, List<String>> form) {
        int storeId = num(user(intOf(field(form, "user_id"), -1)), "cloud_id");
        int type = intOf(field(form, "type"), -1);
        if (intOf(field(form, "is_remove_all"), 0) == 1) {
            int n = 0;
            for (JsonElement e : data.getAsJsonArray("cloud_houses")) {
                JsonObject h = e.getAsJsonObject();
                if (num(h, "cloud_store_id") == storeId && num(h, "type") == type && num(h, "state") == 1) {
                    h.addProperty("state", 0);
                    n++;
                }
            }
            return json(statusMsg(200, "已移除" + n + "套房源"));
        }
        JsonObject house = find(data.getAsJsonArray("cloud_houses"), "id", intOf(field(form, "house_id"), -1));
        int state = intOf(field(form, "state"), -1);
        house.addProperty("state", state);
        return json(statusMsg(200, state == 0 ? "移除成功" : "添加成功"));
    }

    private static Reply visitors(Map<String, List<String>> form) {
        int storeId = intOf(field(form, "cloud_store_id"), -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("visitors")) {
            if (num(e.getAsJsonObject(), "cloud_store_id") == storeId) list.add(e.getAsJsonObject());
        }
        newestFirst(list, "visit_time");
        return json(listBody(page(list, form)));
    }

    private static Reply visitRecords(Map<String, List<String>> form) {
        int visitorId = intOf(field(form, "cloud_source_id"), -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("visit_records")) {
            if (num(e.getAsJsonObject(), "cloud_source_id") == visitorId) list.add(e.getAsJsonObject());
        }
        newestFirst(list, "create_time");
        return json(listBody(page(list, form)));
    }

    private static Reply deleteVisitor(Map<String, List<String>> form) {
        int id = intOf(field(form, "id"), -1);
        JsonArray visitors = data.getAsJsonArray("visitors");
        visitors.remove(find(visitors, "id", id));
        JsonArray records = data.getAsJsonArray("visit_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            if (num(records.get(i).getAsJsonObject(), "cloud_source_id") == id) records.remove(i);
        }
        return json(statusMsg(200, "删除成功"));
    }

    // ---- Privacy call: a virtual number bound to (caller, resource, resource_pk), kept in privacy_bindings ----

    private static Reply privacyPhone(Map<String, List<String>> form, String userid) {
        int caller = intOf(userid, -1);
        JsonObject body = new JsonObject();
        String resource = field(form, "resource");
        int pk = intOf(field(form, "resource_pk"), -1);
        JsonObject contact = null;
        for (JsonElement e : data.getAsJsonArray("privacy_contacts")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "resource").equals(resource) && num(c, "resource_pk") == pk) contact = c;
        }
        if (contact == null) {
            body.addProperty("code", "202");
            body.addProperty("msg", "资源不存在");
            return json(body);
        }
        JsonArray bindings = data.getAsJsonArray("privacy_bindings");
        JsonObject binding = null;
        for (JsonElement e : bindings) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "user_id") == caller && str(b, "resource").equals(resource) && num(b, "resource_pk") == pk) binding = b;
        }
        if (binding == null) {
            binding = new JsonObject();
            binding.addProperty("user_id", caller);
            binding.addProperty("resource", resource);
            binding.addProperty("resource_pk", pk);
            binding.addProperty("tel", str(contact, "tel"));
            binding.addProperty("dst_virtual_num", String.format("170%08d", bindings.size() + 1));
            bindings.add(binding);
        }
        JsonObject number = new JsonObject();
        number.addProperty("dst_virtual_num", str(binding, "dst_virtual_num"));
        body.addProperty("code", "200");
        body.addProperty("msg", "获取成功");
        body.add("data", number);
        return json(body);
    }

    // ---- Real-name service: status 1 match, 2 no match, 3 invalid ID number ----

    static boolean validIdNo(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static Reply realName(Map<String, List<String>> form, boolean withPhone) {
        String id = field(form, "idNo").toUpperCase();
        JsonObject body = new JsonObject();
        if (!validIdNo(id)) {
            body.addProperty("status", 3);
            body.addProperty("msg", "身份证号码有误");
            return json(body);
        }
        boolean match = false;
        for (JsonElement e : data.getAsJsonArray("id_holders")) {
            JsonObject h = e.getAsJsonObject();
            if (str(h, "id_no").equalsIgnoreCase(id) && str(h, "name").equals(field(form, "name"))
                    && (!withPhone || str(h, "phone").equals(field(form, "phone")))) {
                match = true;
            }
        }
        body.addProperty("status", match ? 1 : 2);
        body.addProperty("msg", match ? "认证通过" : (withPhone ? "姓名、身份证号与手机号不一致" : "姓名与身份证号不一致"));
        return json(body);
    }
}
