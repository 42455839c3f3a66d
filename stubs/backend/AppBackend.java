// Stand-in for the app's backend server (not rebuilt): a small HTTP server on 127.0.0.1 that answers every ApiService
// endpoint from its in-memory state (users and sessions, SMS codes, the gateway and its sub-devices, alarm history,
// temperature/humidity readings, searches, weather by area code), serves the product sheets (plain placeholder images)
// under /smartHome/v2/, and publishes to the app's MQTT topic as the gateway
// would. The run or test plays the user's phone and the devices: it reads the SMS code (smsCode), triggers a sensor
// (triggerAlarm), presses a sensor's pairing button (pressPairing), records readings (addReading), takes a device
// off line and back (setOnline), sets the weather. A device's status is on line from its registration unless taken off
// line, with the time of its latest report: its registration, a reading or an alarm.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;

public class AppBackend {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Home> homes = new HashMap<>();
    private final Map<String, String> weather = new HashMap<>();
    private final Set<String> searching = new HashSet<>();
    private final Map<String, List<Reading>> readings = new HashMap<>();
    /** The time in seconds of each registered device's latest report, by gateway/subindex. */
    private final Map<String, Long> reports = new HashMap<>();
    private final Set<String> offline = new HashSet<>();
    private String mqttHost;
    private long nextUid = 1;

    /** One user's devices: the gateway (null until registered) and its sub-devices by subindex. */
    private static class Home {
        Map<String, Object> gateway;
        final Map<Integer, Map<String, Object>> subDevices = new LinkedHashMap<>();
        final Map<Integer, List<Map<String, Object>>> history = new HashMap<>();
    }

    private static class Reading {
        long time;
        float tp;
        float hy;
    }

    public AppBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The host of the product sheets, for the "sh.image.host" property. */
    public String imageHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The base URL for the "sh.api.url" property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/smartHome/";
    }

    /** The broker the gateway publishes to, e.g. tcp://127.0.0.1:1883. */
    public void setMqttHost(String mqttHost) {
        this.mqttHost = mqttHost;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void reset() {
        smsCodes.clear();
        sessions.clear();
        homes.clear();
        weather.clear();
        searching.clear();
        readings.clear();
        reports.clear();
        offline.clear();
    }

    /** The code the last SMS to this mobile carried, as the user reads it on the phone. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized void setWeather(String adCode, String city, String text, String temperature) {
        weather.put(adCode, gson.toJson(Map.of("city", city, "weather", text, "temperature", temperature)));
    }

    /** A session for a mobile, as if it had logged in. */
    public synchronized String login(String mobile) {
        String token = Long.toHexString(random.nextLong());
        sessions.put(token, mobile);
        homes.computeIfAbsent(mobile, m -> new Home());
        return token;
    }

    /** The user's devices as the backend holds them: the gateway first. */
    public synchronized List<Map<String, Object>> devices(String mobile) {
        Home home = homes.get(mobile);
        List<Map<String, Object>> list = new ArrayList<>();
        if (home != null && home.gateway != null) {
            list.add(home.gateway);
            list.addAll(home.subDevices.values());
        }
        return list;
    }

    public synchronized boolean isSearching(String gateway) {
        return searching.contains(gateway);
    }

    /** A sensor under the gateway raises an alarm: it is recorded and published as a type-5 message. */
    public void triggerAlarm(String gateway, int devtype, int subindex) {
        synchronized (this) {
            Home home = homeOfGateway(gateway);
            home.gateway.put("status", 1);
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> entry = new HashMap<>();
            entry.put("logtime", now);
            entry.put("msgtype", 5);
            home.history.computeIfAbsent(subindex, i -> new ArrayList<>()).add(0, entry);
            reports.replace(gateway + "/" + subindex, now);
        }
        publish(gateway, message(5, devtype, null, subindex));
    }

    /** A sensor's pairing button is pressed: while the gateway searches, it reports the sensor (type 3). */
    public void pressPairing(String gateway, int devtype, String mac, int subindex) {
        if (isSearching(gateway)) {
            publish(gateway, message(3, devtype, mac, subindex));
        }
    }

    /** A temperature/humidity reading of a sensor, taken at the given time. */
    public synchronized void addReading(String gateway, String subindex, long timeMillis, float tp, float hy) {
        Reading reading = new Reading();
        reading.time = timeMillis;
        reading.tp = tp;
        reading.hy = hy;
        String key = gateway + "/" + subindex;
        readings.computeIfAbsent(key, k -> new ArrayList<>()).add(reading);
        reports.replace(key, timeMillis / 1000);
    }

    /** A registered device (the gateway's subindex is "0") goes off line, as when it loses power, or comes back. */
    public synchronized void setOnline(String gateway, String subindex, boolean online) {
        if (online) {
            offline.remove(gateway + "/" + subindex);
        } else {
            offline.add(gateway + "/" + subindex);
        }
    }

    private void registered(Object topic, Object subindex) {
        reports.put(topic + "/" + subindex, System.currentTimeMillis() / 1000);
        offline.remove(topic + "/" + subindex);
    }

    private String message(int type, int devtype, String mac, int subindex) {
        JsonObject device = new JsonObject();
        device.addProperty("devType", devtype);
        device.addProperty("devMac", mac);
        device.addProperty("subIndex", subindex);
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("devtype", devtype);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(device);
        message.add("list", list);
        return message.toString();
    }

    /** Publishes on the gateway's topic, as the gateway does. */
    public void publish(String gateway, String payload) {
        try {
            MQTT mqtt = new MQTT();
            mqtt.setHost(mqttHost);
            BlockingConnection connection = mqtt.blockingConnection();
            connection.connect();
            connection.publish("1000/10000/" + gateway + "/Z", payload.getBytes(StandardCharsets.UTF_8), QoS.AT_LEAST_ONCE, false);
            connection.disconnect();
        } catch (Exception e) {
            throw new IllegalStateException("publish to " + mqttHost + " failed", e);
        }
    }

    private Home homeOfGateway(String gateway) {
        for (Home home : homes.values()) {
            if (home.gateway != null && gateway.equals(home.gateway.get("topic"))) {
                return home;
            }
        }
        throw new IllegalArgumentException("no gateway " + gateway);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/smartHome/", "");
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        Object data;
        int code = 0;
        String msg = "ok";
        boolean published = false;
        String deleted = null;
        int deletedType = 0;
        int deletedIndex = 0;
        if (path.matches("v2/\\w+_product_des\\.png")) {
            sheet(exchange, path);
            return;
        }
        synchronized (this) {
            try {
                String mobile = sessions.get(exchange.getRequestHeaders().getFirst("token"));
                if (mobile == null && !path.startsWith("user/")) {
                    throw new Refused("请先登录");
                }
                Home home = mobile == null ? null : homes.get(mobile);
                switch (path) {
                    case "user/smsCode":
                        String mob = params.get("mobile");
                        if (mob == null || !mob.matches("1[3-9]\\d{9}")) {
                            throw new Refused("手机号格式有误");
                        }
                        smsCodes.put(mob, String.format("%06d", random.nextInt(1000000)));
                        data = new HashMap<>();
                        break;
                    case "user/login":
                        String expected = smsCodes.get(params.get("mobile"));
                        if (expected == null || !expected.equals(params.get("verCode"))) {
                            throw new Refused("验证码错误");
                        }
                        smsCodes.remove(params.get("mobile"));
                        data = Map.of("token", login(params.get("mobile")));
                        break;
                    case "device/list":
                        data = devices(mobile);
                        break;
                    case "weather":
                        String found = weather.get(params.get("adCode"));
                        if (found == null) {
                            throw new Refused("无此地区的天气");
                        }
                        data = gson.fromJson(found, Map.class);
                        break;
                    case "gateway/register":
                        Map<String, Object> dto = gson.fromJson(body, Map.class);
                        if (home.gateway != null) {
                            throw new Refused("已添加网关");
                        }
                        home.gateway = device(dto.get("devname"), 0, dto.get("topic"), dto.get("point"), "0", dto.get("topic"));
                        registered(dto.get("topic"), "0");
                        data = new HashMap<>();
                        break;
                    case "device/register":
                        dto = gson.fromJson(body, Map.class);
                        gatewayOf(home, (String) dto.get("topic"));
                        int index = ((Number) dto.get("subindex")).intValue();
                        home.subDevices.put(index, device(dto.get("devname"), ((Number) dto.get("devtype")).intValue(),
                                dto.get("topic"), dto.get("point"), String.valueOf(index), dto.get("devmac")));
                        registered(dto.get("topic"), index);
                        data = new HashMap<>();
                        break;
                    case "device/updateName":
                    case "device/updatePoint":
                        Map<String, Object> device = byUid(home, params.get("uid"));
                        if (path.endsWith("Name")) {
                            device.put("devname", params.get("devname"));
                        } else {
                            device.put("point", params.get("point"));
                        }
                        data = new HashMap<>();
                        break;
                    case "device/delete":
                        gatewayOf(home, params.get("topic"));
                        Map<String, Object> removed = home.subDevices.remove(Integer.valueOf(params.get("subindex")));
                        if (removed == null) {
                            throw new Refused("设备不存在");
                        }
                        deleted = params.get("topic");
                        deletedType = ((Number) removed.get("devtype")).intValue();
                        deletedIndex = Integer.parseInt(params.get("subindex"));
                        reports.remove(deleted + "/" + deletedIndex);
                        data = new HashMap<>();
                        break;
                    case "gateway/delete":
                        gatewayOf(home, params.get("topic"));
                        home.gateway = null;
                        home.subDevices.clear();
                        home.history.clear();
                        reports.keySet().removeIf(reported -> reported.startsWith(params.get("topic") + "/"));
                        data = new HashMap<>();
                        break;
                    case "gateway/closedAlarm":
                        gatewayOf(home, params.get("topic")).put("status", 0);
                        data = new HashMap<>();
                        break;
                    case "gateway/search":
                    case "gateway/stopSearch":
                        gatewayOf(home, params.get("topic"));
                        if (path.endsWith("stopSearch")) {
                            searching.remove(params.get("topic"));
                        } else {
                            searching.add(params.get("topic"));
                        }
                        data = new HashMap<>();
                        break;
                    case "history/urgentBtn":
                    case "history/smoke":
                    case "history/gas":
                        gatewayOf(home, params.get("topic"));
                        List<Map<String, Object>> all = home.history.getOrDefault(Integer.valueOf(params.get("subindex")), new ArrayList<>());
                        int page = Integer.parseInt(params.get("page"));
                        int size = Integer.parseInt(params.get("size"));
                        int from = Math.min(all.size(), (page - 1) * size);
                        data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
                        break;
                    case "humiture/current":
                    case "humiture/week":
                    case "humiture/oneday":
                        gatewayOf(home, params.get("topic"));
                        data = humiture(path, readings.getOrDefault(params.get("topic") + "/" + params.get("subindex"), new ArrayList<>()));
                        break;
                    case "status/gateway":
                    case "status/humiture":
                    case "status/urgentBtn":
                    case "status/gas":
                    case "status/smoke":
                        gatewayOf(home, params.get("topic"));
                        String key = params.get("topic") + "/" + params.get("subindex");
                        if (!reports.containsKey(key)) {
                            throw new Refused("设备不存在");
                        }
                        Map<String, Object> status = new HashMap<>();
                        status.put("online", offline.contains(key) ? 0 : 1);
                        status.put("logtime", reports.get(key));
                        // the latest reading, as humiture/current answers it
                        status.putAll((Map<String, Object>) humiture("current", readings.getOrDefault(key, new ArrayList<>())));
                        data = status;
                        break;
                    default:
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                }
            } catch (Refused e) {
                code = 1;
                msg = e.getMessage();
                data = null;
            }
        }
        if (deleted != null) {
            publish(deleted, message(4, deletedType, null, deletedIndex));
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A product sheet: a plain placeholder image, one colour per sheet. */
    private void sheet(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(path.hashCode() & 0x7f7f7f));
        graphics.fillRect(0, 0, 600, 900);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        byte[] bytes = png.toByteArray();
        // sent in ten parts with pauses, as over a network
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < 10; i++) {
                Thread.sleep(30);
                out.write(bytes, i * bytes.length / 10, (i + 1) * bytes.length / 10 - i * bytes.length / 10);
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Map<String, Object> device(Object name, int devtype, Object topic, Object point, String subindex, Object mac) {
        Map<String, Object> device = new HashMap<>();
        device.put("devname", name);
        device.put("devtype", devtype);
        device.put("topic", topic);
        device.put("point", point);
        device.put("subindex", subindex);
        device.put("devmac", mac);
        device.put("uid", String.valueOf(nextUid++));
        return device;
    }

    private Map<String, Object> gatewayOf(Home home, String topic) throws Refused {
        if (home.gateway == null || !home.gateway.get("topic").equals(topic)) {
            throw new Refused("网关不存在");
        }
        return home.gateway;
    }

    private Map<String, Object> byUid(Home home, String uid) throws Refused {
        List<Map<String, Object>> all = new ArrayList<>(home.subDevices.values());
        all.add(home.gateway);
        for (Map<String, Object> device : all) {
            if (device != null && device.get("uid").equals(uid)) {
                return device;
            }
        }
        throw new Refused("设备不存在");
    }

    /** The last reading, the average of each of the last seven days by weekday, or today's readings by hour. */
    private Object humiture(String path, List<Reading> list) {
        Calendar calendar = Calendar.getInstance();
        if (path.endsWith("current")) {
            if (list.isEmpty()) {
                return new HashMap<>();
            }
            Reading last = list.get(list.size() - 1);
            return Map.of("tp", last.tp, "hy", last.hy);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        if (path.endsWith("oneday")) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            for (Reading reading : list) {
                if (reading.time >= calendar.getTimeInMillis()) {
                    Calendar at = Calendar.getInstance();
                    at.setTimeInMillis(reading.time);
                    result.add(Map.of("tp", reading.tp, "hy", reading.hy, "hour", String.format("%02d:00", at.get(Calendar.HOUR_OF_DAY))));
                }
            }
            return result;
        }
        for (int daysAgo = 6; daysAgo >= 0; daysAgo--) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, -daysAgo);
            float tp = 0;
            float hy = 0;
            int count = 0;
            for (Reading reading : list) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(reading.time);
                if (at.get(Calendar.YEAR) == day.get(Calendar.YEAR) && at.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    tp += reading.tp;
                    hy += reading.hy;
                    count++;
                }
            }
            result.add(Map.of("week", String.valueOf(day.get(Calendar.DAY_OF_WEEK) - 1),
                    "tp", count == 0 ? 0 : tp / count, "hy", count == 0 ? 0 : hy / count));
        }
        return result;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }
}
