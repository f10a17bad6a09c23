package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server (the endpoints of app.api.ApiService), which can't be had here.
 * It serves on 127.0.0.1 from the records of its data file (stubs/server/data.json): the file's
 * "routes" table maps each endpoint path to a collection and tells the response shape, the fixed
 * filters and, for the few that need it, an action (sign-in, OTP, update, delete); a path not in
 * the table reads or stores the collection named by its last segment. A GET answers the matching
 * records, a POST stores what it sends; changes live in memory until the server stops. Orders are
 * created unpaid; only {@link #markPaid(String)} pays one. It also serves the files under
 * stubs/server/media (media/NAME); "$server/" in a record stands for its own address.
 *
 * <p>Run: {@code java -cp <gson jar> stubs/server/StubServer.java [port] [data file]} (defaults
 * 8089 and stubs/server/data.json); tests use {@link #start(int, Path)}.
 */
public final class StubServer {
    /** Header in which the app sends the session token (app.api.AuthInterceptor). */
    public static final String AUTH_HEADER = "Authorization";

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The files it serves under media/ (the classes' videos, which the real server keeps with its uploads). */
    private static final Path MEDIA = Paths.get("stubs", "server", "media").toAbsolutePath().normalize();
    /** Stands in records for the server's own address, as links to its files begin. */
    private static final String SERVER = "$server/";

    private final HttpServer http;
    private final JsonObject routes;
    private final Map<String, JsonArray> collections = new LinkedHashMap<>();
    private final Set<String> wildcards = new HashSet<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port, JsonObject data) throws IOException {
        this.routes = data.has("routes") ? data.getAsJsonObject("routes") : new JsonObject();
        if (data.has("collections")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
                collections.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
            }
        }
        JsonObject settings = data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
        if (settings.has("wildcards")) {
            for (JsonElement w : settings.getAsJsonArray("wildcards")) {
                wildcards.add(w.getAsString());
            }
        }
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) with the records of dataFile. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StubServer server = new StubServer(port, data);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's BASE_URL setting takes, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code issued for a phone number or e-mail address, or null. */
    public synchronized String otpFor(String phoneOrEmail) {
        return otps.get(phoneOrEmail);
    }

    /** A copy of the records of a collection as they stand now (empty if there is none). */
    public synchronized JsonArray records(String collection) {
        JsonArray records = collections.get(collection);
        return records == null ? new JsonArray() : records.deepCopy();
    }

    /**
     * Marks the order paid and adds its purchase to "purchases" (which my courses and my purchases
     * read). Returns false when no order has that orderId.
     */
    public synchronized boolean markPaid(String orderId) {
        for (JsonElement element : collection("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (orderId.equals(text(order.get("orderId")))) {
                order.addProperty("paid", true);
                order.addProperty("status", "paid");
                addPurchase(text(order.get("userid")), text(order.get("itemid")), text(order.get("itemtype")), orderId);
                return true;
            }
        }
        return false;
    }

    /** Adds the user's purchase of the item (with its course records) to "purchases". */
    private void addPurchase(String userId, String itemId, String itemType, String orderId) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", nextId(collection("purchases"), "id", ""));
        purchase.addProperty("userid", userId);
        purchase.addProperty("itemid", itemId);
        purchase.addProperty("itemtypeid", itemType);
        purchase.addProperty("orderId", orderId);
        purchase.addProperty("dateTime", LocalDateTime.now().format(TIME));
        purchase.addProperty("enddatetime", "");
        JsonArray courses = new JsonArray();
        for (JsonElement course : collection("courses")) {
            if (text(course.getAsJsonObject().get("id")).equals(itemId)) {
                courses.add(course.deepCopy());
            }
        }
        purchase.add("course", courses);
        collection("purchases").add(purchase);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, dataFile);
        System.out.println("Server stand-in on " + server.baseUrl() + " with " + dataFile);
    }

    // ------------------------------------------------------------------ requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            // A trailing slash names the same resource (a study pass's address ends in one).
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Path media = MEDIA.resolveSibling(path).normalize();
            if (path.startsWith("media/") && media.startsWith(MEDIA) && Files.isRegularFile(media)) {
                sendFile(exchange, media, "HEAD".equals(method));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            JsonObject body = null;
            if ("POST".equals(method) || "PUT".equals(method)) {
                byte[] bytes;
                try (InputStream in = exchange.getRequestBody()) {
                    bytes = in.readAllBytes();
                }
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                if (type.contains("json") || text.startsWith("{")) {
                    JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                            if (e.getValue().isJsonPrimitive()) {
                                params.put(e.getKey(), e.getValue().getAsString());
                            }
                        }
                    }
                } else {
                    parseForm(text, params);
                }
            }
            JsonElement reply;
            int code = 200;
            synchronized (this) {
                JsonObject route = findRoute(method, path, params);
                String userId = sessionUser(exchange.getRequestHeaders().getFirst(AUTH_HEADER));
                boolean open = "false".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("authorize"));
                if (flag(route, "user") && userId == null && !open) {
                    code = 401;
                    reply = status(401, "Unauthorized: sign in first");
                } else {
                    reply = dispatch(method, route, params, body, userId);
                    // A route with "httpErrors" answers a refusal with its status as the HTTP code.
                    if (flag(route, "httpErrors") && reply.isJsonObject() && reply.getAsJsonObject().has("status")
                            && reply.getAsJsonObject().get("status").getAsInt() >= 400) {
                        code = reply.getAsJsonObject().get("status").getAsInt();
                    }
                }
            }
            send(exchange, code, GSON.toJson(reply).replace(SERVER, baseUrl()));
        } catch (RuntimeException e) {
            send(exchange, 500, GSON.toJson(status(500, "Server stand-in error: " + e)));
        }
    }

    private JsonElement dispatch(String method, JsonObject route, Map<String, String> params, JsonObject body, String userId) {
        String action = str(route, "action", null);
        if (action == null) {
            action = "GET".equals(method) || flag(route, "read") ? "read" : "store";
        }
        switch (action) {
            case "read":
                return read(route, params);
            case "store":
                return store(route, params, body, userId);
            case "update":
                return update(route, params, userId, false);
            case "delete":
                return update(route, params, userId, true);
            case "login":
                return login(route, params);
            case "signup":
                return signup(route, params, body);
            case "socialLogin":
                return socialLogin(route, params);
            case "sendOtp":
                return sendOtp(route, params);
            case "verifyOtp":
                return verifyOtp(route, params);
            case "resetPassword":
                return resetPassword(route, params);
            case "changePassword":
                return changePassword(route, params, userId);
            case "freeCourse":
                return freeCourse(route, params, userId);
            default:
                return status(500, "Unknown action " + action);
        }
    }

    /**
     * The route of a path: the table entry "METHOD path" or "path", an entry whose {name} segments
     * match (their values join the parameters), or a default that uses the last segment.
     */
    private JsonObject findRoute(String method, String path, Map<String, String> params) {
        for (String key : new String[] {method + " " + path, path}) {
            if (routes.has(key)) {
                return withCollection(routes.getAsJsonObject(key), path);
            }
        }
        String[] segments = path.split("/");
        for (Map.Entry<String, JsonElement> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(method + " ")) {
                key = key.substring(method.length() + 1);
            } else if (key.contains(" ")) {
                continue;
            }
            if (!key.contains("{")) {
                continue;
            }
            String[] pattern = key.split("/");
            if (pattern.length != segments.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                params.putAll(found);
                return withCollection(e.getValue().getAsJsonObject(), path);
            }
        }
        return withCollection(new JsonObject(), path);
    }

    private static JsonObject withCollection(JsonObject route, String path) {
        if (route.has("collection")) {
            return route;
        }
        JsonObject copy = route.deepCopy();
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.indexOf('.');
        copy.addProperty("collection", dot > 0 ? last.substring(0, dot) : last);
        return copy;
    }

    // ------------------------------------------------------------------ generic actions

    private JsonElement read(JsonObject route, Map<String, String> params) {
        List<JsonObject> found;
        JsonObject via = route.has("via") ? route.getAsJsonObject("via") : null;
        String name = str(route, "collection", "");
        if (route.has("collectionBy")) {
            // One path for several lists: the value of a parameter names the collection (the
            // store search's tab "source"), else the route's own collection.
            JsonObject by = route.getAsJsonObject("collectionBy");
            String value = params.get(str(by, "param", ""));
            JsonObject values = by.getAsJsonObject("values");
            if (value != null && values.has(value)) {
                name = values.get(value).getAsString();
            }
        }
        JsonArray records = collection(name);
        if (via == null) {
            found = filter(records, route, params);
        } else {
            // Records of the collection whose field is among the "key" values of the matching
            // records of another collection (my courses: the courses the user's purchases name);
            // the link's fields named in "copy" go into the answer's copy of the record, under the
            // record's names (a purchase's end as the course's expiry).
            Map<String, JsonObject> keys = new HashMap<>();
            for (JsonObject link : filter(collection(str(via, "collection", "")), new JsonObject(), params)) {
                keys.put(text(link.get(str(via, "key", "id"))), link);
            }
            JsonObject copy = via.has("copy") ? via.getAsJsonObject("copy") : new JsonObject();
            found = new ArrayList<>();
            for (JsonObject record : filter(records, route, params)) {
                JsonObject link = keys.get(text(record.get(str(via, "field", "id"))));
                if (link != null) {
                    JsonObject answer = record.deepCopy();
                    for (Map.Entry<String, JsonElement> c : copy.entrySet()) {
                        if (link.has(c.getKey())) {
                            answer.add(c.getValue().getAsString(), link.get(c.getKey()).deepCopy());
                        }
                    }
                    found.add(answer);
                }
            }
        }
        String start = params.get("start");
        if (start != null && start.matches("\\d+")) {
            int from = Math.min(Integer.parseInt(start), found.size());
            int to = route.has("pageSize") ? Math.min(found.size(), from + route.get("pageSize").getAsInt()) : found.size();
            found = found.subList(from, to);
        }
        if (found.isEmpty() && route.has("missing")) {
            // A read that must find a record (a finished attempt): none is a failure.
            return status(404, str(route, "missing", "Not found"));
        }
        JsonElement out = reply(route, str(route, "message", "Success"), found, false);
        if (route.has("with") && out.isJsonObject()) {
            // Lists of other collections that the same answer carries (a series' subjective tests).
            for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("with").entrySet()) {
                JsonArray more = new JsonArray();
                filter(collection(w.getValue().getAsString()), new JsonObject(), params).forEach(more::add);
                out.getAsJsonObject().add(w.getKey(), more);
            }
        }
        return out;
    }

    /**
     * The records that pass the route's fixed "where" values and every request parameter that
     * names a field of the collection (renamed by the route's "params"); wildcard values, "start"
     * and fields no record has filter nothing. A "search" parameter matches any text field, or
     * only the route's "searchField" when it names one.
     */
    private List<JsonObject> filter(JsonArray records, JsonObject route, Map<String, String> params) {
        JsonObject where = route.has("where") ? route.getAsJsonObject("where") : new JsonObject();
        JsonObject rename = route.has("params") ? route.getAsJsonObject("params") : new JsonObject();
        String searchParam = str(route, "search", null);
        Set<String> fields = new HashSet<>();
        for (JsonElement record : records) {
            fields.addAll(record.getAsJsonObject().keySet());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                keep &= matches(record.get(w.getKey()), w.getValue().getAsString());
            }
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (!keep) {
                    break;
                }
                String name = p.getKey();
                if (name.equals("start") || name.equals(searchParam) || wildcards.contains(p.getValue())) {
                    continue;
                }
                String field = rename.has(name) ? rename.get(name).getAsString() : name;
                if (fields.contains(field)) {
                    keep = matches(record.get(field), p.getValue());
                }
            }
            String term = searchParam == null ? null : params.get(searchParam);
            if (keep && term != null && !term.isEmpty()) {
                keep = contains(route.has("searchField") ? record.get(str(route, "searchField", "")) : record, term.toLowerCase());
            }
            if (keep) {
                out.add(record);
            }
        }
        return out;
    }

    private JsonElement store(JsonObject route, Map<String, String> params, JsonObject body, String userId) {
        JsonObject record = new JsonObject();
        if (body != null) {
            record = body.deepCopy();
        } else {
            for (Map.Entry<String, String> p : params.entrySet()) {
                record.addProperty(p.getKey(), p.getValue());
            }
        }
        record = renamed(record, route);
        apply(record, route, userId);
        JsonArray records = collection(str(route, "collection", ""));
        String idField = str(route, "idField", "id");
        if (!record.has(idField)) {
            record.addProperty(idField, nextId(records, idField, str(route, "idPrefix", "")));
        }
        records.add(record);
        List<JsonObject> one = new ArrayList<>();
        one.add(record);
        return reply(route, str(route, "message", "Saved"), one, true);
    }

    /**
     * Changes (or removes) the records whose fields equal the request values named by the route's
     * "match" (parameter to field; "$user" is the signed-in user's id): the other parameters,
     * renamed by "params", and the route's "set" values are written into them; the same goes for
     * each route in "also" (its own collection and match).
     */
    private JsonElement update(JsonObject route, Map<String, String> params, String userId, boolean remove) {
        JsonObject match = route.has("match") ? route.getAsJsonObject("match") : new JsonObject();
        Map<String, String> wanted = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> m : match.entrySet()) {
            String value = m.getKey().equals("$user") ? userId : params.get(m.getKey());
            if (value == null || value.isEmpty()) {
                return status(400, "Missing " + m.getKey());
            }
            wanted.put(m.getValue().getAsString(), value);
        }
        JsonArray records = collection(str(route, "collection", ""));
        List<JsonObject> hit = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            boolean keep = !wanted.isEmpty();
            for (Map.Entry<String, String> w : wanted.entrySet()) {
                keep &= matches(record.get(w.getKey()), w.getValue());
            }
            if (!keep) {
                continue;
            }
            if (remove) {
                records.remove(i);
            } else {
                JsonObject changes = new JsonObject();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (!match.has(p.getKey())) {
                        changes.addProperty(p.getKey(), p.getValue());
                    }
                }
                for (Map.Entry<String, JsonElement> c : renamed(changes, route).entrySet()) {
                    record.add(c.getKey(), c.getValue());
                }
                apply(record, route, userId);
            }
            hit.add(0, record);
        }
        if (route.has("also")) {
            // The same request in other collections (a test's objective and subjective attempts).
            for (JsonElement also : route.getAsJsonArray("also")) {
                JsonObject more = update(also.getAsJsonObject(), params, userId, remove).getAsJsonObject();
                if (more.has("data")) {
                    more.getAsJsonArray("data").forEach(r -> hit.add(r.getAsJsonObject()));
                }
            }
        }
        if (hit.isEmpty()) {
            return status(404, "No matching record");
        }
        return reply(route, str(route, "message", remove ? "Removed" : "Updated"), hit, true);
    }

    /**
     * Stores the request, then adds the course of "item_id" to the user's purchases when it is free
     * (price "0", or "-10", the app's mark of a free course); a course with a price is refused.
     */
    private JsonElement freeCourse(JsonObject route, Map<String, String> params, String userId) {
        store(route, params, null, userId);
        String itemId = params.getOrDefault("item_id", "");
        for (JsonElement element : collection("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (itemId.equals(text(course.get("id")))) {
                String price = text(course.get("price"));
                if (!price.equals("0") && !price.equals("-10")) {
                    return status(400, "This course is not free: buy it from its page");
                }
                addPurchase(userId, itemId, params.getOrDefault("item_type", ""), "");
                return status(200, str(route, "message", "Course added to your courses"));
            }
        }
        return status(404, "No such course");
    }

    // ------------------------------------------------------------------ sign-in and OTP

    private JsonElement login(JsonObject route, Map<String, String> params) {
        String who = params.get(str(route, "who", "email"));
        String password = params.get(str(route, "secret", "password"));
        JsonObject user = findUser(who);
        if (user == null || password == null || !password.equals(text(user.get("password")))) {
            return status(400, "Invalid e-mail, phone or password");
        }
        if (flag(user, "disabled")) {
            return status(403, "This account is disabled");
        }
        return signedIn(user, "Signed in");
    }

    private JsonElement signup(JsonObject route, Map<String, String> params, JsonObject body) {
        JsonObject user = new JsonObject();
        if (body != null) {
            user = body.deepCopy();
        } else {
            for (Map.Entry<String, String> p : params.entrySet()) {
                user.addProperty(p.getKey(), p.getValue());
            }
        }
        user = renamed(user, route);
        String email = text(user.get("email"));
        String phone = text(user.get("phone"));
        if (text(user.get("password")).isEmpty() || (email.isEmpty() && phone.isEmpty())) {
            return status(400, "A password and an e-mail or phone are required");
        }
        if ((!email.isEmpty() && findUser(email) != null) || (!phone.isEmpty() && findUser(phone) != null)) {
            return status(409, "An account with this e-mail or phone already exists");
        }
        JsonArray users = collection("users");
        user.addProperty("id", nextId(users, "id", ""));
        users.add(user);
        return signedIn(user, "Signed up");
    }

    private JsonElement socialLogin(JsonObject route, Map<String, String> params) {
        String email = params.getOrDefault("email", "");
        String uid = params.getOrDefault("uid", "");
        JsonObject user = email.isEmpty() ? null : findUser(email);
        if (user == null && !uid.isEmpty()) {
            for (JsonElement element : collection("users")) {
                if (uid.equals(text(element.getAsJsonObject().get("uid")))) {
                    user = element.getAsJsonObject();
                }
            }
        }
        if (user == null) {
            if (email.isEmpty() && uid.isEmpty()) {
                return status(400, "No account details");
            }
            JsonArray users = collection("users");
            user = new JsonObject();
            user.addProperty("id", nextId(users, "id", ""));
            user.addProperty("name", params.getOrDefault("name", ""));
            user.addProperty("email", email);
            user.addProperty("phone", params.getOrDefault("phone", ""));
            user.addProperty("uid", uid);
            user.addProperty("password", "");
            users.add(user);
        }
        if (flag(user, "disabled")) {
            return status(403, "This account is disabled");
        }
        return signedIn(user, "Signed in");
    }

    /**
     * Issues a 4-digit code (the length of the app's OTP entry box) for the phone or e-mail in the
     * route's "key" parameter.
     */
    private JsonElement sendOtp(JsonObject route, Map<String, String> params) {
        String key = params.get(str(route, "who", "phone"));
        if (key == null || key.isEmpty()) {
            return status(400, "No phone or e-mail");
        }
        if (flag(route, "requireUser") && findUser(key) == null) {
            return status(404, "No account with this e-mail or phone");
        }
        if (!flag(route, "reuse") || !otps.containsKey(key)) {
            otps.put(key, String.format("%04d", random.nextInt(10_000)));
        }
        return reply(route, str(route, "message", "OTP sent"), new ArrayList<>(), false);
    }

    /**
     * Checks the code; a right code is used up and signs in the user with that phone or e-mail
     * when there is one (data null otherwise: the number is verified for a new account).
     */
    private JsonElement verifyOtp(JsonObject route, Map<String, String> params) {
        String key = params.get(str(route, "who", "phone"));
        if (!checkOtp(key, params.get(str(route, "code", "otp")))) {
            return status(400, "Invalid OTP");
        }
        JsonObject user = findUser(key);
        if (user == null) {
            return status(200, "OTP verified");
        }
        if (flag(user, "disabled")) {
            return status(403, "This account is disabled");
        }
        return signedIn(user, "OTP verified");
    }

    private JsonElement resetPassword(JsonObject route, Map<String, String> params) {
        String key = params.get(str(route, "who", "useremail"));
        JsonObject user = findUser(key);
        if (user == null) {
            return status(404, "No account with this e-mail or phone");
        }
        if (!checkOtp(key, params.get(str(route, "code", "otp")))) {
            return status(400, "Invalid OTP");
        }
        String password = params.get(str(route, "secret", "newpassword"));
        if (password == null || password.isEmpty()) {
            return status(400, "No new password");
        }
        user.addProperty("password", password);
        return reply(route, "Password changed", List.of(user), true);
    }

    private JsonElement changePassword(JsonObject route, Map<String, String> params, String userId) {
        String id = params.getOrDefault("userid", userId);
        JsonObject user = null;
        for (JsonElement element : collection("users")) {
            if (text(element.getAsJsonObject().get("id")).equals(id)) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            return status(404, "No such user");
        }
        String current = params.getOrDefault("currentpassword", "");
        String next = params.getOrDefault("newpassword", "");
        String confirm = params.getOrDefault("confirmpassword", next);
        if (!current.equals(text(user.get("password")))) {
            return status(400, "The current password is wrong");
        }
        if (next.isEmpty() || !next.equals(confirm)) {
            return status(400, "The new passwords do not match");
        }
        user.addProperty("password", next);
        return reply(route, "Password changed", List.of(user), true);
    }

    private boolean checkOtp(String key, String code) {
        if (key == null || code == null || !code.equals(otps.get(key))) {
            return false;
        }
        otps.remove(key);
        return true;
    }

    /** The session answer: the user (no password) with a new token as data. */
    private JsonElement signedIn(JsonObject user, String message) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        sessions.put(token, text(user.get("id")));
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.addProperty("token", token);
        JsonObject out = status(200, message);
        out.add("data", data);
        return out;
    }

    private String sessionUser(String header) {
        if (header == null) {
            return null;
        }
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        return sessions.get(token.trim());
    }

    private JsonObject findUser(String who) {
        if (who == null || who.isEmpty()) {
            return null;
        }
        for (JsonElement element : collection("users")) {
            JsonObject user = element.getAsJsonObject();
            if (who.equalsIgnoreCase(text(user.get("email"))) || who.equals(text(user.get("phone")))
                    || who.equalsIgnoreCase(text(user.get("username")))) {
                return user;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ answers

    /**
     * The answer in the route's "shape": "list" (default; data, or the route's "key", holds the
     * records, and "total" names a field for their count), "object" (data is the first record),
     * "string" (data is the first record's "field", else the message), "status" (status and
     * message; a read merges in the first record, a write adds the record's "fields"), "bare" (the
     * records as a JSON array) or "raw" (the first record alone).
     */
    private JsonElement reply(JsonObject route, String message, List<JsonObject> records, boolean written) {
        JsonObject first = records.isEmpty() ? null : records.get(0);
        String shape = str(route, "shape", "list");
        switch (shape) {
            case "bare": {
                JsonArray array = new JsonArray();
                records.forEach(array::add);
                return array;
            }
            case "raw":
                return first == null ? new JsonObject() : first;
            default:
                break;
        }
        JsonObject out = status(200, message);
        String key = str(route, "key", "data");
        switch (shape) {
            case "object":
                out.add(key, first == null ? JsonNull.INSTANCE : first);
                break;
            case "string": {
                String field = str(route, "field", null);
                out.addProperty(key, first != null && field != null && first.has(field) ? text(first.get(field)) : message);
                break;
            }
            case "status":
                if (first != null && !written) {
                    for (Map.Entry<String, JsonElement> e : first.entrySet()) {
                        if (!e.getKey().equals("status")) {
                            out.add(e.getKey(), e.getValue());
                        }
                    }
                } else if (first != null && route.has("fields")) {
                    for (JsonElement f : route.getAsJsonArray("fields")) {
                        if (first.has(f.getAsString())) {
                            out.add(f.getAsString(), first.get(f.getAsString()));
                        }
                    }
                }
                break;
            default: {
                JsonArray array = new JsonArray();
                records.forEach(array::add);
                out.add(key, array);
                if (route.has("total")) {
                    out.addProperty(route.get("total").getAsString(), String.valueOf(records.size()));
                }
                break;
            }
        }
        return out;
    }

    private static JsonObject status(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", code);
        out.addProperty("message", message);
        return out;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendFile(HttpExchange exchange, Path file, boolean head) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private JsonArray collection(String name) {
        return collections.computeIfAbsent(name, n -> new JsonArray());
    }

    /** The record with its fields renamed by the route's "params" (request name to field). */
    private static JsonObject renamed(JsonObject record, JsonObject route) {
        if (!route.has("params")) {
            return record;
        }
        JsonObject rename = route.getAsJsonObject("params");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            String name = rename.has(e.getKey()) ? rename.get(e.getKey()).getAsString() : e.getKey();
            out.add(name, e.getValue());
        }
        return out;
    }

    /** Writes the route's "set" values; "$user" stands for the signed-in user's id, "$now" for the time. */
    private static void apply(JsonObject record, JsonObject route, String userId) {
        if (!route.has("set")) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) {
            JsonElement value = e.getValue();
            if (value.isJsonPrimitive() && "$user".equals(value.getAsString())) {
                if (userId != null && !record.has(e.getKey())) {
                    record.addProperty(e.getKey(), userId);
                }
            } else if (value.isJsonPrimitive() && "$now".equals(value.getAsString())) {
                record.addProperty(e.getKey(), LocalDateTime.now().format(TIME));
            } else {
                record.add(e.getKey(), value.deepCopy());
            }
        }
    }

    private static String nextId(JsonArray records, String field, String prefix) {
        long max = 0;
        for (JsonElement element : records) {
            String id = text(element.getAsJsonObject().get(field));
            if (id.startsWith(prefix)) {
                id = id.substring(prefix.length());
            }
            if (id.matches("\\d{1,18}")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        return prefix + (max + 1);
    }

    private static boolean matches(JsonElement element, String value) {
        if (element == null || element.isJsonNull()) {
            return false;
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (matches(item, value)) {
                    return true;
                }
            }
            return false;
        }
        return element.isJsonPrimitive() && element.getAsString().equals(value);
    }

    private static boolean contains(JsonElement element, String term) {
        if (element == null || element.isJsonNull()) {
            return false;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString().toLowerCase().contains(term);
        }
        List<JsonElement> items = new ArrayList<>();
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(items::add);
        } else {
            items.addAll(element.getAsJsonObject().asMap().values());
        }
        for (JsonElement item : items) {
            if (contains(item, term)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? "" : element.getAsString();
    }

    private static String str(JsonObject object, String key, String fallback) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : fallback;
    }

    private static boolean flag(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive value = object.getAsJsonPrimitive(key);
        return value.isBoolean() ? value.getAsBoolean() : "1".equals(value.getAsString()) || "true".equals(value.getAsString());
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }
}
