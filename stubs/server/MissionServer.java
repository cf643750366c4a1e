// Stand-in for the mission's server: answers the app's multipart POST endpoints under /bcselection/user/
// from each request and its in-memory state, seeded from data.json (districts, SHGs, banks, users).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import server.Multipart.Part;

public class MissionServer {
    static final String BASE = "/bcselection/";
    static final String GP_CLOSE = "000001";
    static final String WRONG_PIN = "Sorry, you enterd wrong mobile number or pin. Try again.";
    static final String[] FLAGS = {"corona_feedback", "bc_support_funds", "bc_handheldmachine", "training_feedback",
            "bc_pan_photo_status", "bc_shg_name_update", "viewweb", "migrate_rishta", "bc_bank_account_detail",
            "bc_shg_bank_account_detail"};
    static final List<String> USER_CALLS = List.of("getshg", "updateshg", "acknowledgehandheldmachine", "trainingfeedback",
            "acknowledgesupportfunds", "bcbankaccountsave", "bcshgbankaccountsave", "uploadphoto", "uploadpan", "notificationacknowledge");
    static final String[] ID_PHOTOS = {"profile_photo", "aadhar_front_photo", "aadhar_back_photo"};

    static final class User {
        String mobile, pin, otp, appId, formUuid, formJson, formNumber, gpClosed;
        boolean preVerified, pinOk;
        int bcStatus = 1;
        JsonObject detail;
        JsonArray notices = new JsonArray();
        JsonObject answers = new JsonObject();
        Map<String, String> photos = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byAppId = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;
    private HttpServer http;

    /** Seeds from the file named by -Dmission.server.data, else stubs/server/data.json, else the class path. */
    public MissionServer() throws IOException {
        Path p = Path.of(System.getProperty("mission.server.data", "stubs/server/data.json"));
        InputStream in = Files.exists(p) ? Files.newInputStream(p) : MissionServer.class.getResourceAsStream("data.json");
        if (in == null) throw new IOException("data file not found: " + p);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.mobile = o.get("mobile_no").getAsString();
            u.pin = o.has("pin") ? o.get("pin").getAsString() : null;
            u.preVerified = o.has("pre_verified") && o.get("pre_verified").getAsBoolean();
            u.gpClosed = o.has("gp_closed") ? o.get("gp_closed").getAsString() : null;
            u.detail = o.has("detail") ? o.getAsJsonObject("detail").deepCopy() : new JsonObject();
            for (String f : FLAGS) if (!u.detail.has(f)) u.detail.addProperty(f, 0);
            if (!u.detail.has("partner_bank_field_associate")) u.detail.add("partner_bank_field_associate", new JsonArray());
            if (o.has("notifications"))
                for (JsonElement n : o.getAsJsonArray("notifications")) notice(u, n.getAsJsonObject().deepCopy());
            users.put(u.mobile, u);
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the port bound. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mission.server.port", 8089);
        port = new MissionServer().start(port);
        System.out.println("Mission server: http://127.0.0.1:" + port + BASE);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith(BASE + "files/")) {
                Part f = files.get(path.substring(BASE.length() + 6));
                if (f == null) send(ex, 404, "text/plain", "Not found");
                else send(ex, 200, f.type == null ? "application/octet-stream" : f.type, f.bytes);
            } else if (path.equals(BASE + "user/veiwweb")) {
                Map<String, String> q = Multipart.form(ex.getRequestURI().getRawQuery());
                if (ct != null && ct.startsWith("multipart/"))
                    Multipart.parse(ct, body).forEach((k, v) -> q.put(k, v.text()));
                else if (body.length > 0) q.putAll(Multipart.form(new String(body, StandardCharsets.UTF_8)));
                send(ex, 200, "text/html; charset=utf-8", dashboard(byAppId.get(q.get("app_id")), host(ex)));
            } else if (path.startsWith(BASE + "user/") && ex.getRequestMethod().equals("POST")) {
                Object r = endpoint(path.substring(BASE.length() + 5), Multipart.parse(ct, body), host(ex));
                if (r instanceof Integer code) send(ex, code, "text/plain", code == 200 ? "OK" : code == 409 ? "Logged in on another device" : "Bad request");
                else if (r != null) send(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) r));
                else send(ex, 404, "text/plain", "Not found");
            } else send(ex, 404, "text/plain", "Not found");
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private Object endpoint(String name, Map<String, Part> parts, String host) {
        JsonObject data = parts.containsKey("data") ? JsonParser.parseString(parts.get("data").text()).getAsJsonObject() : null;
        JsonObject d = data == null ? new JsonObject() : data;
        String appId = parts.containsKey("app_id") ? parts.get("app_id").text() : "";
        User u = byAppId.get(appId);
        switch (name) {
            case "phase", "otp", "mobilepin", "login": return login(name, users.get(str(d, "mobile_no")), d);
            case "getgp": {
                JsonObject r = reply(1, "GP list");
                r.add("data", seed.get("master"));
                r.add("bc_login_info", seed.get("bc_login_info"));
                return r;
            }
            case "formsave", "coronafeedback": {
                if (u == null || !appId.equals(u.appId)) return 409;
                if (data == null) return 400;
                if (name.equals("coronafeedback")) {
                    u.answers.add(name, data);
                    u.detail.addProperty("corona_feedback", 0);
                    return 200;
                }
                u.formJson = data.toString();
                if (!str(data, "form_uuid").isEmpty()) u.formUuid = str(data, "form_uuid");
                u.formNumber = str(data, "form_number");
                if (u.formNumber.equals("6") && u.bcStatus < 2) {
                    u.bcStatus = 2;
                    JsonObject n = new JsonObject();
                    n.addProperty("title", "Application received");
                    n.addProperty("message", "Your application form has been received.");
                    n.addProperty("acknowledge", 0);
                    notice(u, n);
                }
                for (String k : ID_PHOTOS) photo(u, parts, k, k + "_url");
                return 200;
            }
            case "getdetail": {
                JsonObject r = new JsonObject();
                r.addProperty("status", u == null ? "0" : "1");
                if (u != null) r.add("data", detail(u, host));
                return r;
            }
        }
        if (u == null) return USER_CALLS.contains(name) ? reply(0, "Unknown app id, please log in again.") : null;
        switch (name) {
            case "getshg": {
                JsonArray list = new JsonArray();
                String village = u.formJson == null ? "" : str(JsonParser.parseString(u.formJson).getAsJsonObject(), "village_code");
                for (JsonElement e : seed.getAsJsonArray("shg_list")) {
                    JsonObject s = e.getAsJsonObject();
                    if (!village.isEmpty() && !village.equals("0") && !str(s, "village_code").equals(village)) continue;
                    JsonObject item = new JsonObject();
                    item.add("id", s.get("id"));
                    item.add("name_of_shg", s.get("name_of_shg"));
                    list.add(item);
                }
                JsonObject r = reply(1, list.size() + " SHGs"), shg = new JsonObject();
                shg.add("shg_list", list);
                r.add("data", shg);
                return r;
            }
            case "updateshg":
                if (str(d, "shg_name").isBlank()) return reply(0, "SHG name is missing.");
                u.detail.addProperty("Shg_name", str(d, "shg_name").trim());
                u.detail.addProperty("bc_shg_name_update", 0);
                return reply(1, "SHG name saved.");
            case "acknowledgehandheldmachine":
                if (data == null) return reply(0, "Data is missing.");
                if (str(d, "did_partner_bank_contact_bc").equals("1") && str(d, "bc_handheld_machine_recived").equals("1")
                        && !photo(u, parts, "bc_handheld_machine_photo", "bc_handheld_machine_photo_url"))
                    return reply(0, "Please send a photo of the handheld machine.");
                return answer(u, name, data, "bc_handheldmachine", "Handheld machine details saved.");
            case "trainingfeedback":
                return data == null ? reply(0, "Data is missing.") : answer(u, name, data, "training_feedback", "Thank you for your training feedback.");
            case "acknowledgesupportfunds":
                return data == null ? reply(0, "Data is missing.") : answer(u, name, data, "bc_support_funds", "Support fund details saved.");
            case "bcbankaccountsave", "bcshgbankaccountsave": {
                boolean bc = name.equals("bcbankaccountsave");
                String p = bc ? "bc_" : "shg_", account = str(d, bc ? "bank_account_no_of_the_bc" : "bank_account_no_of_the_shg");
                if (account.isBlank()) return reply(0, "Bank account number is missing.");
                if (!photo(u, parts, "passbook_photo", p + "passbook_photo_url")) return reply(0, "Passbook photo is missing.");
                JsonObject banks = seed.getAsJsonObject("banks");
                String bankId = str(d, "bank_id");
                u.detail.addProperty(p + "bank_account_no_of_the_" + (bc ? "bc" : "shg"), account);
                u.detail.addProperty(p + "name_of_bank", banks.has(bankId) ? banks.get(bankId).getAsString() : "Bank no. " + bankId);
                u.detail.addProperty(p + "branch", str(d, "branch"));
                u.detail.addProperty(p + "branch_code_or_ifsc", str(d, "branch_code_or_ifsc"));
                u.detail.addProperty(bc ? "bc_bank_account_detail" : "bc_shg_bank_account_detail", 0);
                u.detail.remove(bc ? "bc_bank_detail_rejection_region" : "bc_shg_bank_detail_rejection_region");
                return reply(1, "Bank details saved.");
            }
            case "uploadphoto": {
                int n = 0;
                for (String k : ID_PHOTOS) if (photo(u, parts, k, k + "_url")) n++;
                return n == 0 ? reply(0, "No photo received.") : reply(1, n + " photo(s) received.");
            }
            case "uploadpan":
                if (!photo(u, parts, "pan_photo", "bc_pan_photo_url")) return reply(0, "No PAN card photo received.");
                u.detail.addProperty("bc_pan_photo_status", 0);
                return reply(1, "PAN card photo received.");
            case "notificationacknowledge": {
                String id = str(d, "message_id"), log = str(d, "log_id");
                for (JsonElement e : u.notices) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "messageId").equals(id) && (log.isEmpty() || log.equals("null") || str(n, "logId").equals(log)))
                        n.addProperty("sycn", true);
                }
                JsonArray acks = u.answers.has(name) ? u.answers.getAsJsonArray(name) : new JsonArray();
                acks.add(d);
                u.answers.add(name, acks);
                return reply(1, "Acknowledged.");
            }
        }
        return null;
    }

    /** user/phase, user/otp, user/mobilepin and user/login: the data part's mobile_no names the user. */
    private JsonObject login(String name, User u, JsonObject d) {
        if (u == null)
            return name.equals("mobilepin") ? reply(0, WRONG_PIN) : reply(0, "This mobile number is not registered.");
        JsonObject r, data = new JsonObject();
        switch (name) {
            case "phase" -> {
                if (u.pin == null) u.otp = newOtp(u);
                data.addProperty("Bc_status", u.bcStatus);
                data.addProperty("Gp_version", seed.get("gp_version").getAsInt());
                data.addProperty("mobile_no", u.mobile);
                data.addProperty("pin", u.pin == null ? 0 : 1);
                data.addProperty("otp", u.gpClosed != null ? GP_CLOSE : u.otp); // GP_CLOSE: the app shows the message and stops
                data.addProperty("user_message", u.pin != null ? "Enter your PIN" : u.preVerified ? "Number already verified" : "Enter the OTP sent to " + u.mobile);
                data.addProperty("time", now());
                r = reply(1, u.gpClosed != null ? u.gpClosed : "Registered number");
            }
            case "otp", "mobilepin" -> {
                if (name.equals("otp")) u.otp = newOtp(u);
                else if (u.pin == null || !u.pin.equals(str(d, "pin"))) return reply(0, WRONG_PIN);
                else u.pinOk = true;
                data.addProperty("Gp_version", seed.get("gp_version").getAsInt());
                data.addProperty("app_id", u.appId);
                data.addProperty("mobile_no", u.mobile);
                data.addProperty("otp", name.equals("otp") ? u.otp : "");
                data.addProperty("user_message", name.equals("otp") ? "OTP sent to " + u.mobile : "PIN verified");
                r = reply(1, name.equals("otp") ? "OTP sent" : "PIN verified");
            }
            default -> {
                if (u.pin != null ? !u.pinOk : u.otp == null)
                    return reply(0, u.pin != null ? "Please enter your PIN first." : "Please verify your OTP first.");
                u.pinOk = false;
                u.otp = null;
                u.appId = UUID.randomUUID().toString().replace("-", "");
                byAppId.put(u.appId, u);
                data.addProperty("corona_feedback", u.detail.get("corona_feedback").getAsInt());
                data.addProperty("app_id", u.appId);
                data.addProperty("form_uuid", u.formUuid);
                data.addProperty("bc_status", u.bcStatus);
                data.add("bc_bank_account_detail", u.detail.get("bc_bank_account_detail"));
                data.add("bc_shg_bank_account_detail", u.detail.get("bc_shg_bank_account_detail"));
                data.addProperty("form_json", u.formJson);
                data.add("notification_list", u.notices.deepCopy());
                r = reply(1, "Logged in");
            }
        }
        r.add("data", data);
        return r;
    }

    private JsonObject detail(User u, String host) {
        JsonObject r = u.detail.deepCopy();
        r.addProperty("user_message", u.bcStatus >= 2 ? "Your application has been submitted."
                : u.formNumber != null ? "Your application is saved up to step " + u.formNumber + " of 6." : null);
        r.addProperty("form_number", u.formNumber);
        r.addProperty("Gp_version", seed.get("gp_version").getAsInt());
        r.addProperty("form_uuid", u.formUuid);
        boolean all = true;
        for (String k : ID_PHOTOS) all &= u.photos.containsKey(k + "_url");
        r.addProperty("photo_uploaded", all ? 1 : 0);
        u.photos.forEach((k, id) -> r.addProperty(k, "http://" + host + BASE + "files/" + id));
        return r;
    }

    private String dashboard(User u, String host) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Dashboard</title></head><body>");
        if (u == null) return b.append("<p>No user is logged in with this app id.</p></body></html>").toString();
        JsonObject f = u.formJson == null ? new JsonObject() : JsonParser.parseString(u.formJson).getAsJsonObject(), dt = detail(u, host);
        b.append("<h2>").append(esc((str(f, "first_name") + " " + str(f, "sur_name")).trim())).append("</h2><table>");
        row(b, "Mobile", u.mobile);
        row(b, "Application", u.bcStatus >= 2 ? "Submitted" : u.formNumber == null ? "Not started" : "Saved up to step " + u.formNumber + " of 6");
        row(b, "Village", String.join(", ", str(f, "village_name"), str(f, "gram_panchayat_name"), str(f, "block_name"), str(f, "district_name")));
        row(b, "SHG", str(dt, "Shg_name"));
        String acc = str(dt, "bc_bank_account_no_of_the_bc");
        row(b, "Bank", acc.isEmpty() ? "" : str(dt, "bc_name_of_bank") + ", account ending " + acc.substring(Math.max(0, acc.length() - 4)));
        row(b, "Photos received", String.join(", ", u.photos.keySet()).replace("_url", ""));
        StringBuilder due = new StringBuilder();
        for (String k : FLAGS) if (!k.equals("viewweb") && !k.equals("migrate_rishta") && dt.get(k).getAsInt() == 1) due.append(due.length() > 0 ? ", " : "").append(k);
        row(b, "Pending", due.toString());
        return b.append("</table></body></html>").toString();
    }

    private static void row(StringBuilder b, String k, String v) {
        b.append("<tr><th>").append(k).append("</th><td>").append(esc(v)).append("</td></tr>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject answer(User u, String name, JsonObject data, String flag, String message) {
        u.answers.add(name, data);
        u.detail.addProperty(flag, 0);
        return reply(1, message);
    }

    /** Keeps a received file part (a zero-length part means no file); true if one came. */
    private boolean photo(User u, Map<String, Part> parts, String key, String urlKey) {
        Part p = parts.get(key);
        if (p == null || !p.isFile()) return false;
        String id = ++seq + "-" + (p.filename == null ? key : p.filename.replaceAll("[^\\w.-]", "_"));
        files.put(id, p);
        u.photos.put(urlKey, id);
        return true;
    }

    private void notice(User u, JsonObject n) {
        seq++;
        if (!n.has("messageId")) n.addProperty("messageId", "m" + seq);
        if (!n.has("logId")) n.addProperty("logId", String.valueOf(seq));
        n.addProperty("id", 0);
        n.addProperty("time", System.currentTimeMillis());
        n.addProperty("genrated_on", now());
        n.addProperty("sycn", false);
        u.notices.add(n);
    }

    private String newOtp(User u) {
        return u.preVerified ? "000000" : String.format("%06d", random.nextInt(1_000_000));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject reply(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
