// Stand-in for the SDK's cloud (a server, not rebuilt): a small HTTP server on 127.0.0.1 that answers each HmHttpManage
// URL from its in-memory state: users (by mail or phone) and their tokens, checked from the Access-token header;
// devices and their subscribers, scenes, links, OTA messages and versions, push tokens, alarms and data points. Every
// reply is {"result_code", "result_des", "result_data"}: 0 for success, 401 for a missing or stale token, 400 otherwise.
// A run or test adds what devices report: an OTA version (addOtaVersion), an alarm (addAlarm), a data point (setPoint),
// a gateway's sub-device (addSub).
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudStandIn {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Integer, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Map<Integer, List<String>> subscribers = new HashMap<>();
    private final Map<Integer, Map<String, Object>> scenes = new HashMap<>();
    private final Map<Integer, Map<String, Object>> links = new HashMap<>();
    private final List<Map<String, Object>> otaMessages = new ArrayList<>();
    private final List<Map<String, Object>> otaVersions = new ArrayList<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<Map<String, Object>> alarms = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> points = new HashMap<>();
    private int nextId = 1;

    public CloudStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL for the "sdk.cloud.url" property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/SmartHome";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addOtaVersion(String productId, int firmwareType, String version) {
        otaVersions.add(Map.of("id", nextId++, "productId", productId, "firmwareType", firmwareType, "version", version));
    }

    public synchronized void addAlarm(int deviceId, String message) {
        alarms.add(Map.of("id", nextId++, "deviceId", deviceId, "message", message, "time", System.currentTimeMillis()));
    }

    public synchronized void setPoint(int deviceId, String point, Object value) {
        points.computeIfAbsent(deviceId, id -> new LinkedHashMap<>()).put(point, value);
    }

    /** A gateway reporting one of its sub-devices; the map stays mutable, as the edit route renames it in place. */
    public synchronized void addSub(int deviceId, int subIndex, String name) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("subIndex", subIndex);
        sub.put("name", name);
        ((List<Map<String, Object>>) devices.get(deviceId).get("subs")).add(sub);
    }

    private static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Route {
        Object answer(String userId, Matcher path, JsonObject body) throws Refused;
    }

    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private final List<Pattern> open = new ArrayList<>();

    private void route(String method, String path, boolean tokenFree, Route route) {
        Pattern pattern = Pattern.compile(method + " /SmartHome" + path.replaceAll("\\{\\w+}", "([^/]+)"));
        routes.put(pattern, route);
        if (tokenFree) {
            open.add(pattern);
        }
    }

    {
        route("POST", "/v1/login", true, (user, path, body) -> {
            Map<String, Object> found = users.get(account(body));
            if (found == null || !found.get("password").equals(string(body, "password"))) {
                throw new Refused(400, "账号或密码错误");
            }
            return session((String) found.get("userId"));
        });
        route("POST", "/register/v1/mail", true, (user, path, body) -> register(body, "mailbox"));
        route("POST", "/v1/register/phone", true, (user, path, body) -> register(body, "mobilePhone"));
        route("POST", "/v1/info/updateMsg", false, (user, path, body) -> {
            Map<String, Object> found = userById(user);
            for (String key : body.keySet()) {
                if (!key.equals("id")) {
                    found.put(key, string(body, key));
                }
            }
            return info(found);
        });
        route("GET", "/v1/flushToken", false, (user, path, body) -> session(user));
        route("POST", "/v1/scene/create", false, (user, path, body) -> create(scenes, user, body));
        route("GET", "/v1/scene/{sceneID}", false, (user, path, body) -> owned(scenes, user, path.group(1), false));
        route("DELETE", "/v1/scene/{sceneID}", false, (user, path, body) -> owned(scenes, user, path.group(1), true));
        route("POST", "/v1/link/create", false, (user, path, body) -> create(links, user, body));
        route("GET", "/v1/link/{linkID}", false, (user, path, body) -> owned(links, user, path.group(1), false));
        route("DELETE", "/v1/link/{linkID}", false, (user, path, body) -> owned(links, user, path.group(1), true));
        route("POST", "/v1/ota/getMsg", false, (user, path, body) -> {
            Map<String, Object> message = gson.fromJson(body, Map.class);
            otaMessages.add(message);
            return message;
        });
        route("POST", "/v1/device/register", false, (user, path, body) -> {
            for (Map<String, Object> device : devices.values()) {
                if (device.get("mac").equals(string(body, "mac"))) {
                    return device;
                }
            }
            Map<String, Object> device = gson.fromJson(body, Map.class);
            device.put("deviceId", nextId++);
            device.put("subs", new ArrayList<>());
            devices.put((Integer) device.get("deviceId"), device);
            return device;
        });
        route("POST", "/v1/device/{userId}/subscribe/{deviceId}", false, (user, path, body) -> {
            List<String> users = subscribers.computeIfAbsent(device(path.group(2)), id -> new ArrayList<>());
            if (!users.contains(self(user, path.group(1)))) {
                users.add(user);
            }
            return devices.get(device(path.group(2)));
        });
        route("POST", "/v1/device/{userId}/unsubscribe/{deviceId}", false, (user, path, body) -> {
            subscribers.getOrDefault(device(path.group(2)), new ArrayList<>()).remove(self(user, path.group(1)));
            return Map.of();
        });
        route("POST", "/v1/device/subscribe/{userId}/devices", false, (user, path, body) -> {
            List<Object> mine = new ArrayList<>();
            for (Map.Entry<Integer, List<String>> entry : subscribers.entrySet()) {
                if (entry.getValue().contains(self(user, path.group(1)))) {
                    mine.add(devices.get(entry.getKey()));
                }
            }
            return page(mine, body);
        });
        route("POST", "/v1/device/subscribe/{deviceId}/subs", false, (user, path, body) ->
                page((List<Object>) subscribed(user, path.group(1)).get("subs"), body));
        route("POST", "/v1/device/{deviceId}/edit", false, (user, path, body) -> {
            Map<String, Object> device = subscribed(user, path.group(1));
            if (body.has("subIndex")) {
                for (Map<String, Object> sub : (List<Map<String, Object>>) device.get("subs")) {
                    if (String.valueOf(sub.get("subIndex")).equals(string(body, "subIndex"))) {
                        sub.put("name", string(body, "name"));
                        return sub;
                    }
                }
                throw new Refused(400, "子设备不存在");
            }
            device.put("name", string(body, "name"));
            return device;
        });
        route("POST", "/v1/ota/{deviceId}/confirm/{otaId}", false, (user, path, body) -> {
            subscribed(user, path.group(1)).put("confirmedOta", path.group(2));
            return Map.of("otaId", path.group(2));
        });
        route("POST", "/v1/ota/newest_version", false, (user, path, body) -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> version : otaVersions) {
                if (version.get("productId").equals(string(body, "productId"))
                        && version.get("firmwareType").equals(body.get("firmwareType").getAsInt())) {
                    newest = version;
                }
            }
            if (newest == null) {
                throw new Refused(400, "没有新版本");
            }
            return newest;
        });
        route("POST", "/v1/device/subscribe_users/{deviceId}", false, (user, path, body) -> {
            subscribed(user, path.group(1));
            return subscribers.get(device(path.group(1)));
        });
        route("POST", "/v1/user/xg/register", false, (user, path, body) -> {
            pushTokens.put(user + "/" + string(body, "appId"), string(body, "token"));
            return Map.of();
        });
        route("DELETE", "/v1/user/xg/{userId}/unregister/{appId}", false, (user, path, body) -> {
            if (pushTokens.remove(self(user, path.group(1)) + "/" + path.group(2)) == null) {
                throw new Refused(400, "未注册");
            }
            return Map.of();
        });
        route("POST", "/v1/rules/{userId}/lists", false, (user, path, body) -> {
            self(user, path.group(1));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> alarm : alarms) {
                Integer deviceId = (Integer) alarm.get("deviceId");
                boolean wanted = !body.has("custom") || body.getAsJsonObject("custom").get("deviceId").getAsInt() == deviceId;
                if (wanted && subscribers.getOrDefault(deviceId, List.of()).contains(user)) {
                    found.add(body.has("desc") && body.get("desc").getAsBoolean() ? 0 : found.size(), alarm);
                }
            }
            return body.has("help") ? page(found, body.getAsJsonObject("help")) : found;
        });
        route("GET", "/v1/device/{deviceId}/point", false, (user, path, body) -> {
            subscribed(user, path.group(1));
            return points.getOrDefault(device(path.group(1)), Map.of());
        });
    }

    /** Registers, or with no password asks to reset, the account in the field this URL takes. */
    private Map<String, Object> register(JsonObject body, String field) throws Refused {
        String account = string(body, field);
        if (account == null) {
            throw new Refused(400, "缺少" + field);
        }
        if (!body.has("password")) {
            // no password: the forgotten-password request for an existing account
            if (!users.containsKey(account)) {
                throw new Refused(400, "账号不存在");
            }
            return Map.of("sent", account);
        }
        if (users.containsKey(account)) {
            throw new Refused(400, "账号已注册");
        }
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("userId", String.valueOf(nextId++));
        created.put("account", account);
        created.put("password", string(body, "password"));
        created.put("activated", body.has("isActivation") && body.get("isActivation").getAsBoolean());
        users.put(account, created);
        return Map.of("userId", created.get("userId"));
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static String account(JsonObject body) {
        return body.has("mailbox") ? string(body, "mailbox") : string(body, "mobilePhone");
    }

    private Map<String, Object> session(String userId) {
        tokens.values().remove(userId);
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return Map.of("token", token, "userId", userId);
    }

    private Map<String, Object> userById(String userId) {
        for (Map<String, Object> user : users.values()) {
            if (user.get("userId").equals(userId)) {
                return user;
            }
        }
        throw new IllegalStateException("token of a removed user");
    }

    private static Map<String, Object> info(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("password");
        return info;
    }

    private String self(String user, String userId) throws Refused {
        if (!user.equals(userId)) {
            throw new Refused(400, "不能操作其他用户");
        }
        return user;
    }

    private Integer device(String deviceId) throws Refused {
        Integer id = Integer.valueOf(deviceId);
        if (!devices.containsKey(id)) {
            throw new Refused(400, "设备不存在");
        }
        return id;
    }

    private Map<String, Object> subscribed(String user, String deviceId) throws Refused {
        Integer id = device(deviceId);
        if (!subscribers.getOrDefault(id, List.of()).contains(user)) {
            throw new Refused(400, "未订阅该设备");
        }
        return devices.get(id);
    }

    private Map<String, Object> create(Map<Integer, Map<String, Object>> into, String user, JsonObject body) {
        Map<String, Object> item = gson.fromJson(body, Map.class);
        item.put("id", nextId++);
        item.put("userId", user);
        into.put((Integer) item.get("id"), item);
        return item;
    }

    private Map<String, Object> owned(Map<Integer, Map<String, Object>> in, String user, String id, boolean remove) throws Refused {
        Map<String, Object> item = in.get(Integer.valueOf(id));
        if (item == null || !item.get("userId").equals(user)) {
            throw new Refused(400, "不存在");
        }
        return remove ? in.remove(Integer.valueOf(id)) : item;
    }

    private static List<Object> page(List<Object> all, JsonObject body) {
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : all.size();
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (this) {
            try {
                JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
                Route route = null;
                Matcher path = null;
                for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
                    Matcher matcher = entry.getKey().matcher(request);
                    if (matcher.matches()) {
                        route = entry.getValue();
                        path = matcher;
                        String user = tokens.get(exchange.getRequestHeaders().getFirst("Access-token"));
                        if (user == null && !open.contains(entry.getKey())) {
                            throw new Refused(401, "token 无效，请重新登录");
                        }
                        reply.put("result_data", route.answer(user, path, body));
                        break;
                    }
                }
                if (route == null) {
                    throw new Refused(404, "没有这个接口");
                }
                reply.put("result_code", 0);
                reply.put("result_des", "ok");
            } catch (Refused e) {
                reply.put("result_code", e.code);
                reply.put("result_des", e.getMessage());
            } catch (RuntimeException e) {
                reply.put("result_code", 400);
                reply.put("result_des", String.valueOf(e.getMessage()));
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
