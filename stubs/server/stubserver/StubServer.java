/*
 * Stand-in for the app's registration server, company server and app store, for running and
 * testing the app on this machine. It serves only the calls the app makes, on loopback, from the
 * data file (system property stub.data, default stubs/server/data.json) and in-memory state:
 *   /device/register, /device/me              registration server
 *   /companies/{companyCode}/...              company server (the "domain" given at registration)
 *   /store/apps/details?id=<package>          app store (newest version code)
 * Devices are known by the DEVICE-SERIAL header. Errors are JSON {"message": "..."} with a 4xx status.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The parsed data file; mutable, read on every request. */
    public final JsonObject data;

    private final HttpServer server;
    /** DEVICE-SERIAL to {company, device}. */
    private final Map<String, JsonObject[]> registrations = new HashMap<String, JsonObject[]>();
    private final List<Attendance> attendances = new ArrayList<Attendance>();

    private static class Attendance {
        int id;
        JsonObject company;
        JsonObject employee;
        JsonObject shift;
        LocalDateTime checkIn;
        LocalDateTime checkOut;
        String entranceCode;
    }

    /** An answer other than success: status and message. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        String path = System.getProperty("stub.data", "stubs/server/data.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new StubServer(port, GSON.fromJson(text, JsonObject.class));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("stub.port", 8089));
        System.out.println("Stub server listening on http://127.0.0.1:" + s.port() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Object reply = route(ex);
            if (reply instanceof String) {
                send(ex, 200, "text/plain", (String) reply);
            } else {
                send(ex, 200, "application/json", GSON.toJson((JsonElement) reply));
            }
        } catch (Fail f) {
            send(ex, f.status, "application/json", message(f.getMessage()));
        } catch (JsonParseException | NumberFormatException e) {
            send(ex, 400, "application/json", message("Bad request body"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", message("Server error: " + e));
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String r = ex.getRequestMethod() + " " + path;
        String[] p = path.split("/");
        String serial = ex.getRequestHeaders().getFirst("DEVICE-SERIAL");
        JsonObject[] reg = serial == null ? null : registrations.get(serial);
        if (r.equals("GET device/register")) return register(ex, serial, query(ex));
        if (r.equals("GET device/me")) {
            if (reg == null) throw new Fail(404, "Device not registered");
            return registration(ex, reg[0], reg[1], serial);
        }
        if (r.equals("GET store/apps/details")) {
            String id = query(ex).get("id");
            JsonElement v = id == null ? null : data.getAsJsonObject("store").get(id);
            if (v == null) throw new Fail(404, "Unknown package");
            return obj("versionCode", v);
        }
        if (p.length >= 4 && p[0].equals("companies")) {
            if (reg == null || !str(reg[0], "code").equals(p[1])) throw new Fail(401, "Device not registered");
            JsonObject company = reg[0];
            String rest = ex.getRequestMethod() + " " + path.substring(p[0].length() + p[1].length() + 2);
            if (rest.matches("GET device/reset/[^/]+")) {
                if (!p[4].equals(str(company, "exit_password"))) throw new Fail(401, "Wrong exit password");
                return "Exit password accepted";
            }
            if (rest.equals("GET attendance/so_lines")) {
                JsonObject location = company.getAsJsonObject("location");
                JsonArray lines = new JsonArray();
                for (JsonElement e : location.getAsJsonArray("so_lines")) {
                    JsonObject l = e.getAsJsonObject();
                    lines.add(obj("id", l.get("id"), "so_no", l.get("so_no"), "location_id", location.get("id"),
                            "post_code", l.get("post_code"), "post_desc", l.get("post_desc"),
                            "user_friendly_desc", l.get("user_friendly_desc"), "so_rank", l.get("so_rank")));
                }
                return obj("data", lines);
            }
            if (rest.matches("POST attendance/[^/]+/set_shift")) return setShift(company, p[3], body(ex));
            if (rest.matches("POST attendance/[^/]+/[^/]+")) return attend(company, p[3], p[4], body(ex));
        }
        throw new Fail(404, "Not found");
    }

    private JsonObject register(HttpExchange ex, String serial, Map<String, String> q) {
        JsonObject company = find(data.getAsJsonArray("companies"), "code", q.get("company_code"));
        if (company == null) throw new Fail(404, "Unknown company");
        JsonObject device = find(company.getAsJsonArray("devices"), "code", q.get("code"));
        if (device == null) throw new Fail(404, "Unknown device code");
        if (serial == null || serial.isEmpty()) throw new Fail(400, "Missing DEVICE-SERIAL header");
        registrations.put(serial, new JsonObject[]{company, device});
        return registration(ex, company, device, serial);
    }

    private JsonObject registration(HttpExchange ex, JsonObject company, JsonObject device, String serial) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + port();
        JsonObject location = company.getAsJsonObject("location");
        return obj("company", obj("name", company.get("name"),
                        "domain", "http://" + host + "/companies/" + str(company, "code") + "/"),
                "device", obj("id", device.get("id"), "code", device.get("code"), "serial", serial),
                "location", obj("id", location.get("id"), "name", location.get("name")));
    }

    private JsonObject attend(JsonObject company, String code, String type, JsonObject body) {
        if (!type.equals("check_in") && !type.equals("check_out")) throw new Fail(404, "Not found");
        JsonObject employee = find(company.getAsJsonArray("employees"), "code", code);
        if (employee == null || !str(employee, "password").equals(str(body, "password"))) {
            throw new Fail(401, "Wrong code or password");
        }
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        if (type.equals("check_out")) {
            for (int i = attendances.size() - 1; i >= 0; i--) {
                Attendance a = attendances.get(i);
                if (a.employee == employee && a.checkIn != null && a.checkOut == null) {
                    a.checkOut = now;
                    return reply(a);
                }
            }
            throw new Fail(422, "Not checked in");
        }
        Attendance a = new Attendance();
        a.id = attendances.size() + 1;
        a.company = company;
        a.employee = employee;
        a.checkIn = now;
        a.entranceCode = str(body, "entranceCode");
        attendances.add(a);
        JsonArray shifts = employee.getAsJsonArray("shifts");
        int sent = body.has("shiftId") && !body.get("shiftId").isJsonNull() ? body.get("shiftId").getAsInt() : 0;
        if (shifts.size() == 1) {
            a.shift = shifts.get(0).getAsJsonObject();
        } else {
            for (JsonElement e : shifts) {
                if (e.getAsJsonObject().get("so_line_id").getAsInt() == sent) {
                    a.shift = e.getAsJsonObject();
                    break;
                }
            }
        }
        JsonObject o = reply(a);
        if (a.shift == null && shifts.size() > 1) o.add("listShift", listShift(company, shifts));
        return o;
    }

    private JsonArray listShift(JsonObject company, JsonArray shifts) {
        ZonedDateTime now = ZonedDateTime.now();
        JsonArray list = new JsonArray();
        long best = Long.MAX_VALUE;
        JsonObject suggested = null;
        for (JsonElement e : shifts) {
            JsonObject s = e.getAsJsonObject();
            ZonedDateTime start = today(str(s, "start"));
            ZonedDateTime end = today(str(s, "end"));
            if (!end.isAfter(start)) end = end.plusDays(1);
            JsonObject line = find(company.getAsJsonObject("location").getAsJsonArray("so_lines"),
                    "id", s.get("so_line_id").getAsString());
            if (line == null) line = new JsonObject();
            JsonObject o = obj("id", s.get("id"), "name", s.get("name"), "so_rank", line.get("so_rank"),
                    "post_desc", line.get("post_desc"), "post_code", line.get("post_code"),
                    "start", ISO.format(start), "end", ISO.format(end), "suggested", false);
            long distance = Math.abs(Duration.between(now, start).getSeconds());
            if (distance < best) {
                best = distance;
                suggested = o;
            }
            list.add(o);
        }
        if (suggested != null) suggested.addProperty("suggested", true);
        return list;
    }

    private JsonObject setShift(JsonObject company, String id, JsonObject body) {
        Attendance a = null;
        for (Attendance x : attendances) {
            if (String.valueOf(x.id).equals(id) && x.company == company
                    && str(x.employee, "code").equals(str(body, "code"))) {
                a = x;
            }
        }
        if (a == null) throw new Fail(404, "Unknown attendance");
        JsonObject shift = find(a.employee.getAsJsonArray("shifts"), "id", str(body, "shiftId"));
        if (shift == null) throw new Fail(422, "Unknown shift");
        a.shift = shift;
        return reply(a);
    }

    private JsonObject reply(Attendance a) {
        JsonObject e = a.employee;
        JsonObject o = obj("id", a.id, "user", obj("id", e.get("id"), "code", e.get("code"), "name", e.get("name")),
                "check_in", obj("time", TIME.format(a.checkIn)));
        String total = null;
        if (a.checkOut != null) {
            o.add("check_out", obj("time", TIME.format(a.checkOut)));
            long minutes = Duration.between(a.checkIn, a.checkOut).toMinutes();
            total = (minutes / 60) + ":" + String.format("%02d", minutes % 60);
        }
        o.addProperty("total_time", total);
        o.addProperty("entrance_code", a.entranceCode);
        o.add("location_id", a.company.getAsJsonObject("location").get("id"));
        o.add("location_shift_id", a.shift == null ? null : a.shift.get("id"));
        return o;
    }

    /** A JSON object from key, value pairs; values are JSON elements or plain values (null allowed). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static ZonedDateTime today(String hhmm) {
        return LocalDate.now().atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault());
    }

    /** The first object in the array whose key, as text, equals value; null if none. */
    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) return null;
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonObject o = GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!q.containsKey(k)) q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static String message(String text) {
        return GSON.toJson(obj("message", text));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
