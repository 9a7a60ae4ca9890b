package com.briridex.sinemalar.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * A stand-in for the app's remote API, for local runs and tests (Robolectric). Bound to 127.0.0.1
 * only. Serves the main API under /api/v9/ (APIEndpointInterface), the counter GET /count at the
 * root (NSTAT_URL), the ad server's app view GET /appview at the root, the raw comment vote POST /api/v7/{type}/{id}/comments/{cid}/vote, made-up
 * media under /media/, and POST /api/v9/subscriptions/verify/gms, which always refuses.
 *
 * <p>All content comes from one data file (stub-data.json, lenient JSON with comments); every
 * answer is computed from the request and that data, and writes (comments, votes, ratings, lists,
 * watchlist, favourites, subscriptions, friends, consent, devices, accounts) change the state held
 * in memory. User writes need the accessToken handed out by POST login; a missing or wrong token
 * gives 401 with a JSON error. Unknown paths give 404 JSON.
 *
 * <p>Start: {@code StubServer s = StubServer.start(0, Paths.get("stubs/server/stub-data.json"));}
 * then point the app at {@code s.baseUrl()} (e.g. system property sinemalar.server), and
 * {@code s.stop()}. From a shell: {@code java -cp gson.jar:out com.briridex.sinemalar.stub.StubServer 8080 [dataFile]}.
 */
public final class StubServer {

    // ------------------------------------------------------------------ lifecycle

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store st;

    private StubServer(HttpServer http, ExecutorService pool, Store st) {
        this.http = http; this.pool = pool; this.st = st;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the given data file. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return start(port, r);
        }
    }

    /** Starts with the data file "stub-data.json" found on the classpath (root or this package). */
    public static StubServer start(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub-data.json");
        if (in == null) in = StubServer.class.getResourceAsStream("stub-data.json");
        if (in == null) throw new IOException("stub-data.json not found on the classpath");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return start(port, r);
        }
    }

    private static StubServer start(int port, Reader data) throws IOException {
        Store st = new Store(JsonParser.parseReader(data).getAsJsonObject());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t;
        });
        StubServer s = new StubServer(http, pool, st);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT", the value that replaces the app's scheme and host. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Counter hits received on GET /count, as "m|g|r" → count. */
    public Map<String, Integer> counters() { synchronized (st) { return new TreeMap<>(st.counters); } }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/stub-data.json");
        StubServer s = Files.exists(data) ? start(port, data) : start(port);
        System.out.println("StubServer listening on " + s.baseUrl() + " (main API " + s.baseUrl() + "/api/v9/)");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PNG = b64("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'f', 'r', 'e', 'e'};

    static byte[] b64(String s) { return java.util.Base64.getDecoder().decode(s); }

    /** A failed request: status code and JSON body. */
    static final class HttpError extends RuntimeException {
        final int code; final JsonObject body;
        HttpError(int code, JsonObject body) { super(body.toString()); this.code = code; this.body = body; }
    }

    static HttpError err(int code, String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false); o.addProperty("error", error); o.addProperty("message", message);
        return new HttpError(code, o);
    }

    static HttpError validation(int code, Map<String, String> fields) {
        JsonObject o = new JsonObject(), v = new JsonObject();
        fields.forEach(v::addProperty);
        o.addProperty("status", false); o.addProperty("error", "validation"); o.add("validationErrors", v);
        return new HttpError(code, o);
    }

    /** One parsed request: method, path segments, query + form parameters, own address. */
    static final class Req {
        String method, path, base;
        String[] seg;
        /** Parameters may repeat: the interceptor adds platform=android even when discover sends platform=ID. */
        final Map<String, List<String>> q = new LinkedHashMap<>();
        String[] args = new String[0];

        String p(String k) { List<String> v = q.get(k); return v == null ? "" : v.get(0); }
        boolean has(String k) { return q.containsKey(k); }
        /** The first value of k that is a number; def when absent or empty (platform=android counts as absent). */
        int i(String k, int def) {
            List<String> vs = q.getOrDefault(k, Collections.emptyList());
            for (String v : vs) {
                try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException ignored) { }
            }
            if (vs.stream().allMatch(v -> v.isEmpty() || (k.equals("platform") && v.equals("android")))) return def;
            throw err(400, "bad_parameter", k + " must be a number");
        }
        double d(String k) {
            String v = p(k);
            if (v.isEmpty()) throw err(400, "missing_parameter", k + " is required");
            try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw err(400, "bad_parameter", k + " must be a number"); }
        }
        int a(int n) {
            try { return Integer.parseInt(args[n]); } catch (NumberFormatException e) { throw err(404, "not_found", "no such id: " + args[n]); }
        }
        /** Matches method and a pattern like "movies/*&#47;comments"; captures the * segments. */
        boolean on(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] p = pattern.split("/");
            if (p.length != seg.length) return false;
            List<String> caps = new ArrayList<>();
            for (int k = 0; k < p.length; k++) {
                if (p[k].equals("*")) caps.add(seg[k]);
                else if (!p[k].equals(seg[k])) return false;
            }
            args = caps.toArray(new String[0]); return true;
        }
    }

    private static void parseParams(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('='); String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.computeIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), x -> new ArrayList<>()).add(URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(); r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT); r.path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            parseParams(ex.getRequestURI().getRawQuery(), r.q); String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] in = ex.getRequestBody().readAllBytes();
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseParams(new String(in, StandardCharsets.UTF_8), r.q);
            List<String> segs = new ArrayList<>();
            for (String s : r.path.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            // Every path under /media/ gets the same fixed bytes: the one PNG for any name not
            // ending in .mp4, else the one short MP4 header. A real media host returns the file
            // the path names, so any size or content check on a loaded image or video sees only
            // this placeholder.
            if (r.path.startsWith("/media/")) {
                boolean img = !r.path.endsWith(".mp4"); body = img ? PNG : MP4; type = img ? "image/png" : "video/mp4";
            } else {
                JsonElement out;
                synchronized (st) {
                    st.base = r.base; out = route(r, segs);
                }
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code; body = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500; body = GSON.toJson(err(500, "server_error", String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private JsonElement route(Req r, List<String> segs) {
        if (segs.size() == 1 && (segs.get(0).equals("count") || segs.get(0).equals("appview"))) {
            r.seg = segs.toArray(new String[0]);
            if (r.on("GET", "appview")) return st.appview(r);
            if (!r.on("GET", "count")) throw err(405, "method_not_allowed", r.method + " /count");
            return st.count(r);
        }
        if (segs.size() >= 2 && segs.get(0).equals("api") && segs.get(1).equals("v7")) {
            r.seg = segs.subList(2, segs.size()).toArray(new String[0]);
            if (r.on("POST", "*/*/comments/*/vote")) return st.vote(r, r.args[0], r.a(1), r.a(2));
            throw err(404, "not_found", "no endpoint " + r.method + " " + r.path);
        }
        if (segs.size() >= 2 && segs.get(0).equals("api") && segs.get(1).equals("v9")) {
            r.seg = segs.subList(2, segs.size()).toArray(new String[0]); JsonElement e = st.api(r);
            if (e != null) return e;
        }
        JsonElement old = OldApi.route(st, r, segs); // the older version's paths
        if (old != null) return old;
        throw err(404, "not_found", "no endpoint " + r.method + " " + r.path);
    }

    // ------------------------------------------------------------------ state

    static final class Fav { int favId; String type; int obj; Fav(int f, String t, int o) { favId = f; type = t; obj = o; } }
    static final class Item { int id; String type; int obj; Item(int i, String t, int o) { id = i; type = t; obj = o; } }
    static final class UList { int id; String title; final List<Item> items = new ArrayList<>(); }

    static final class User {
        int id; String username, email, password, level, avatar; boolean consented, social;
        final Set<Integer> friends = new LinkedHashSet<>(), requestsFrom = new LinkedHashSet<>();
        final List<Integer> watchlist = new ArrayList<>();
        final List<Fav> favs = new ArrayList<>();
        final List<UList> lists = new ArrayList<>();
        final Set<Integer> subMovies = new LinkedHashSet<>(), subArtists = new LinkedHashSet<>();
        String resetCode;
    }

    static final class Comment {
        int id, obj, user, baseUp, baseDown; String type, text; boolean spoiler, approved; long time;
        final Map<Integer, String> votes = new HashMap<>();
        int up() { return baseUp + (int) votes.values().stream().filter("up"::equals).count(); }
        int down() { return baseDown + (int) votes.values().stream().filter("down"::equals).count(); }
    }

    /** A feed event: who did what (type as in the app's FeedItemType) to which object, when. */
    static final class Event { int user, type, obj, listId, buddy; String objType, text; long time; }

    static final class Store {
        final JsonObject data, options;
        /**
         * The date is fixed once, when the Store is built, and every "today", release status,
         * seance day and birthday check reads it. A process left running past midnight keeps
         * answering for the day it started, which a live server does not do.
         */
        final LocalDate today = LocalDate.now();
        final long loadedAt = System.currentTimeMillis();
        String base = "";
        final Map<Integer, JsonObject> cities = new LinkedHashMap<>(), genres = new LinkedHashMap<>(), countries = new LinkedHashMap<>(),
                platforms = new LinkedHashMap<>(), artists = new LinkedHashMap<>(), movies = new LinkedHashMap<>(),
                trailers = new LinkedHashMap<>(), theatres = new LinkedHashMap<>(), news = new LinkedHashMap<>(),
                critics = new LinkedHashMap<>(), lists = new LinkedHashMap<>(), notes = new LinkedHashMap<>();
        final List<JsonObject> seanceRules = new ArrayList<>();
        final Map<Integer, User> users = new LinkedHashMap<>();
        final Map<Integer, Comment> comments = new LinkedHashMap<>();
        final List<Event> events = new ArrayList<>();
        final Map<String, Integer> tokens = new HashMap<>(), socialUsers = new HashMap<>(), counters = new HashMap<>();
        final Map<String, Map<Integer, Integer>> ratings = new HashMap<>();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        final Map<String, Set<Integer>> deviceSubs = new HashMap<>();
        final SecureRandom rnd = new SecureRandom();
        int nextId = 10000;

        static final Locale TR = new Locale("tr", "TR");
        static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE, DOTTED = DateTimeFormatter.ofPattern("dd.MM.yyyy"),
                LONG = DateTimeFormatter.ofPattern("d MMMM yyyy", TR), DAY = DateTimeFormatter.ofPattern("d MMMM EEEE", TR);

        Store(JsonObject d) {
            data = d; options = d.has("options") ? d.getAsJsonObject("options") : new JsonObject();
            index("cities", cities); index("genres", genres); index("countries", countries); index("platforms", platforms);
            index("artists", artists); index("movies", movies); index("trailers", trailers); index("theatres", theatres);
            index("news", news); index("critics", critics); index("lists", lists); index("notifications", notes);
            for (JsonElement e : arr(d, "seances")) seanceRules.add(e.getAsJsonObject());
            for (JsonElement e : arr(d, "users")) loadUser(e.getAsJsonObject());
            for (JsonElement e : arr(d, "comments")) {
                JsonObject o = e.getAsJsonObject(); Comment c = new Comment();
                c.id = o.get("id").getAsInt(); c.type = o.get("type").getAsString(); c.obj = o.get("object").getAsInt();
                c.user = o.get("user").getAsInt(); c.text = o.get("text").getAsString(); c.spoiler = bool(o, "spoiler", false);
                c.approved = true; c.baseUp = num(o, "up", 0); c.baseDown = num(o, "down", 0);
                c.time = loadedAt - num(o, "minutesAgo", 0) * 60_000L; comments.put(c.id, c);
                event(c.user, 1, c.type, c.obj, c.text, c.time);
            }
        }

        private void index(String key, Map<Integer, JsonObject> into) {
            for (JsonElement e : arr(data, key)) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }

        private void loadUser(JsonObject o) {
            User u = new User();
            u.id = o.get("id").getAsInt(); u.username = str(o, "username"); u.email = str(o, "email"); u.password = str(o, "password");
            u.level = str(o, "level"); u.consented = bool(o, "consented", true); u.avatar = "/media/img/user-" + u.id + ".png";
            for (JsonElement e : arr(o, "friends")) u.friends.add(e.getAsInt());
            for (JsonElement e : arr(o, "requestsFrom")) u.requestsFrom.add(e.getAsInt());
            for (JsonElement e : arr(o, "watchlist")) u.watchlist.add(e.getAsInt());
            JsonObject f = o.has("favorites") ? o.getAsJsonObject("favorites") : new JsonObject();
            for (String t : new String[]{"movie", "artist", "theater"}) for (JsonElement e : arr(f, t)) u.favs.add(new Fav(nextId++, t, e.getAsInt()));
            for (JsonElement e : arr(o, "lists")) {
                JsonObject lo = e.getAsJsonObject(); UList l = new UList(); l.id = lo.get("id").getAsInt(); l.title = str(lo, "title");
                for (JsonElement it : arr(lo, "items")) l.items.add(new Item(nextId++, it.getAsJsonArray().get(0).getAsString(), it.getAsJsonArray().get(1).getAsInt()));
                u.lists.add(l);
            }
            JsonObject s = o.has("subscriptions") ? o.getAsJsonObject("subscriptions") : new JsonObject();
            for (JsonElement e : arr(s, "movie")) u.subMovies.add(e.getAsInt());
            for (JsonElement e : arr(s, "artist")) u.subArtists.add(e.getAsInt());
            if (o.has("ratings")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("ratings").entrySet())
                ratings.computeIfAbsent(e.getKey(), k -> new HashMap<>()).put(u.id, e.getValue().getAsInt());
            users.put(u.id, u);
        }

        // ---- small helpers

        static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
        static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
        static int num(JsonObject o, String k, int def) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def; }
        static boolean bool(JsonObject o, String k, boolean def) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBoolean() : def; }
        static List<Integer> ints(JsonArray a) { List<Integer> l = new ArrayList<>(); for (JsonElement e : a) l.add(e.getAsInt()); return l; }
        static JsonObject ok() { JsonObject o = new JsonObject(); o.addProperty("status", true); return o; }
        static JsonObject ok(String msg) { JsonObject o = ok(); o.addProperty("message", msg); return o; }

        /** Case-insensitive and Turkish-safe: İ/I/ı/i fold to i, and ş ç ğ ö ü lose their marks. */
        static String fold(String s) {
            StringBuilder b = new StringBuilder();
            for (char c : (s == null ? "" : s).toCharArray()) {
                switch (c) {
                    case 'İ': case 'I': case 'ı': b.append('i'); break;
                    case 'Ş': case 'ş': b.append('s'); break;
                    case 'Ç': case 'ç': b.append('c'); break;
                    case 'Ğ': case 'ğ': b.append('g'); break;
                    case 'Ö': case 'ö': b.append('o'); break;
                    case 'Ü': case 'ü': b.append('u'); break;
                    case 'Â': case 'â': b.append('a'); break;
                    default: b.append(Character.toLowerCase(c));
                }
            }
            return b.toString().trim();
        }

        String abs(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path; }
        String img(String kind, int id) { return base + "/media/img/" + kind + "-" + id + ".jpg"; }
        String web(String kind, int id) { return base + "/" + kind + "/" + id; }

        String ago(long t) {
            long min = Math.max(0, (System.currentTimeMillis() - t) / 60_000);
            if (min < 1) return "az önce";
            if (min < 60) return min + " dakika önce";
            if (min < 1440) return (min / 60) + " saat önce";
            if (min < 43200) return (min / 1440) + " gün önce";
            return (min / 43200) + " ay önce";
        }
        long dayTime(int offset) { return loadedAt + offset * 86_400_000L; }
        static LocalDate day(long t) { return java.time.Instant.ofEpochMilli(t).atZone(java.time.ZoneId.systemDefault()).toLocalDate(); }

        <T> List<T> page(List<T> all, Req r, int defLimit) {
            int page = Math.max(1, r.i("page", 1)), limit = r.i("limit", defLimit);
            if (limit <= 0) limit = defLimit;
            limit = Math.min(limit, 100); int from = (page - 1) * limit;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }

        <T> T need(Map<Integer, T> m, int id, String what) {
            T v = m.get(id);
            if (v == null) throw err(404, "not_found", what + " " + id + " not found");
            return v;
        }

        JsonArray toArr(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

        // ---- auth

        String newToken(int uid) {
            byte[] b = new byte[18]; rnd.nextBytes(b);
            String t = "tok-" + uid + "-" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b); tokens.put(t, uid);
            return t;
        }

        /** The user owning accessToken; 401 when missing/unknown or when it is not expectedUid's (if > 0). */
        User auth(Req r, int expectedUid) {
            String t = r.p("accessToken");
            if (t.isEmpty()) throw err(401, "unauthorized", "accessToken is required");
            Integer uid = tokens.get(t);
            if (uid == null) throw err(401, "unauthorized", "accessToken is not valid");
            if (expectedUid > 0 && uid != expectedUid) throw err(401, "unauthorized", "accessToken does not belong to user " + expectedUid);
            return users.get(uid);
        }

        /** Auth where the user id travels as the userId query parameter (comments, votes, ratings). */
        User authQ(Req r) { return auth(r, r.i("userId", 0)); }

        int viewer(Req r) {
            Integer byToken = tokens.get(r.p("accessToken"));
            if (byToken != null) return byToken;
            int uid = r.i("userId", 0); return users.containsKey(uid) ? uid : 0;
        }

        // ---- catalog rendering

        LocalDate pubDate(JsonObject m) {
            return m.has("pubDate") ? LocalDate.parse(m.get("pubDate").getAsString()) : today.plusDays(num(m, "pubOffset", 0));
        }

        boolean hasSeances(int movieId) { return seanceRules.stream().anyMatch(s -> s.get("movie").getAsInt() == movieId); }

        /** ontheaters: "future" before release, "now" while some theatre plays it, else "past". */
        String status(JsonObject m) {
            if (pubDate(m).isAfter(today)) return "future";
            return "movie".equals(str(m, "kind")) && hasSeances(m.get("id").getAsInt()) ? "now" : "past";
        }

        double rating(String key, double base, int count) {
            Map<Integer, Integer> rs = ratings.getOrDefault(key, Collections.emptyMap());
            if (rs.isEmpty()) return base;
            double sum = base * count;
            for (int v : rs.values()) sum += v;
            return Math.round(sum / (count + rs.size()) * 10) / 10.0;
        }
        int ratingCount(String key, int count) { return count + ratings.getOrDefault(key, Collections.emptyMap()).size(); }

        JsonObject city(int id) {
            JsonObject c = cities.get(id), o = new JsonObject();
            o.addProperty("id", id); o.addProperty("name", c == null ? "" : str(c, "name")); return o;
        }
        JsonObject genre(int id) {
            JsonObject o = new JsonObject(), g = genres.get(id);
            o.addProperty("id", id); o.addProperty("name", g == null ? "" : str(g, "name")); o.addProperty("value", g == null ? "" : str(g, "name"));
            return o;
        }
        JsonObject country(int id) {
            JsonObject o = new JsonObject(), c = countries.get(id);
            o.addProperty("id", id); o.addProperty("name", c == null ? "" : str(c, "name")); return o;
        }
        JsonObject platform(int id) {
            JsonObject p = platforms.get(id), o = new JsonObject();
            o.addProperty("id", id); o.addProperty("name", str(p, "name")); o.addProperty("staticName", str(p, "staticName"));
            o.addProperty("appImage", abs(str(p, "appImage"))); return o;
        }

        JsonObject person(int id) {
            JsonObject a = need(artists, id, "artist"), o = new JsonObject();
            o.addProperty("id", id); o.addProperty("name", str(a, "name")); o.addProperty("name_surname", str(a, "name"));
            o.addProperty("picture", img("artist", id)); o.addProperty("url", web("artists", id)); o.add("jobs", a.get("jobs"));
            LocalDate b = birth(a);
            o.addProperty("birthdate_iso", b.format(ISO)); o.addProperty("birthdate_formatted", b.format(LONG)); o.addProperty("birthday", b.format(LONG));
            o.addProperty("age", b.until(today).getYears()); return o;
        }

        LocalDate birth(JsonObject a) {
            if (a.has("bornTodayYear")) return today.withYear(a.get("bornTodayYear").getAsInt());
            return LocalDate.parse(str(a, "born"));
        }

        JsonObject trailer(int id) {
            JsonObject t = need(trailers, id, "trailer"), o = new JsonObject(), src = new JsonObject();
            String file = base + "/media/" + str(t, "file");
            src.addProperty("default", file); src.addProperty("720", file); src.addProperty("1080", file);
            long time = dayTime(num(t, "dayOffset", 0));
            o.addProperty("id", id); o.addProperty("movie_id", num(t, "movieId", 0)); o.addProperty("title", str(t, "title"));
            o.addProperty("info", str(t, "title")); o.addProperty("ago", ago(time)); o.addProperty("add_date", day(time).format(LONG));
            o.add("source", src); o.addProperty("thumbnail", img("trailer", id)); o.addProperty("url", web("trailers", id));
            o.addProperty("embed_url", file); return o;
        }

        List<Integer> cast(JsonObject m, String role) {
            JsonObject c = m.has("cast") ? m.getAsJsonObject("cast") : new JsonObject(); return ints(arr(c, role));
        }
        JsonArray people(List<Integer> ids) { JsonArray a = new JsonArray(); for (int id : ids) a.add(person(id)); return a; }

        /** Release year: follows the relative release day when there is one, so it never goes stale. */
        int year(JsonObject m) { return m.has("pubOffset") ? pubDate(m).getYear() : num(m, "year", pubDate(m).getYear()); }

        void addDates(JsonObject o, JsonObject m) {
            LocalDate p = pubDate(m);
            o.addProperty("produce_year", year(m)); o.addProperty("pub_date", p.format(DOTTED)); o.addProperty("pub_date_iso", p.format(ISO));
            o.addProperty("pub_date_formatted", p.format(LONG)); o.addProperty("pubdate_str", String.valueOf(year(m)));
        }

        /** Movie (models/Movie.kt) as in lists: no personal flags, the first actors only. */
        JsonObject movie(int id) {
            JsonObject m = need(movies, id, "movie"), o = new JsonObject(); String key = "movies/" + id;
            o.addProperty("id", id); o.addProperty("name", str(m, "name")); o.addProperty("org_name", str(m, "org"));
            o.addProperty("image", img("movie", id)); o.addProperty("url", web("movies", id)); o.addProperty("type", str(m, "kind"));
            o.addProperty("ontheaters", status(m)); o.addProperty("rating", rating(key, m.get("rating").getAsDouble(), num(m, "ratingCount", 0)));
            o.addProperty("qrating", rating(key, m.get("rating").getAsDouble(), num(m, "ratingCount", 0)));
            o.addProperty("rating_count", ratingCount(key, num(m, "ratingCount", 0))); o.addProperty("popularity", m.get("popularity").getAsDouble());
            o.addProperty("score", num(m, "popularity", 0)); o.addProperty("duration", num(m, "duration", 0));
            o.addProperty("summary", str(m, "summary")); o.addProperty("desc", str(m, "summary")); o.addProperty("recurrent", false);
            o.addProperty("voting_enabled", bool(m, "votingEnabled", true)); addDates(o, m);
            JsonArray g = new JsonArray(), c = new JsonArray();
            for (int gid : ints(arr(m, "genres"))) g.add(genre(gid));
            for (int cid : ints(arr(m, "countries"))) c.add(country(cid));
            o.add("genres", g); o.add("countries", c); List<Integer> actors = cast(m, "actor");
            o.add("actors", people(actors.subList(0, Math.min(3, actors.size())))); o.add("directors", people(cast(m, "director")));
            List<Integer> tr = ints(arr(m, "trailers"));
            if (!tr.isEmpty()) o.add("trailer", trailer(tr.get(0)));
            return o;
        }

        /** Movie detail (GET movies/{id}): everything, plus the flags of the user / device asking. */
        JsonObject movieDetail(int id, int viewer, String deviceToken) {
            JsonObject m = need(movies, id, "movie"), o = movie(id);
            o.add("actors", people(cast(m, "actor"))); o.add("writers", people(cast(m, "writer"))); o.add("producers", people(cast(m, "producer")));
            o.add("voice_actors", people(cast(m, "voice")));
            JsonArray imgs = new JsonArray(), sim = new JsonArray(), pl = new JsonArray(), tr = new JsonArray(), cr = new JsonArray();
            for (int k = 1; k <= num(m, "images", 0); k++) imgs.add(base + "/media/img/movie-" + id + "-" + k + ".jpg");
            for (int s : ints(arr(m, "similars"))) sim.add(movie(s));
            for (int p : ints(arr(m, "platforms"))) pl.add(platform(p));
            for (int t : ints(arr(m, "trailers"))) tr.add(trailer(t));
            for (JsonElement e : arr(m, "contentRatings")) {
                JsonObject c = new JsonObject(); c.addProperty("image", base + "/media/img/rating-" + e.getAsString() + ".png");
                cr.add(c);
            }
            o.add("images", imgs); o.add("similars", sim); o.add("trailers", tr);
            o.add("contentRatings", cr);
            if (pl.size() > 0) o.add("platforms", pl); // the app shows a platform row whenever the key is there
            o.add("seances", new JsonArray()); o.addProperty("upcoming_seance", status(m).equals("future") ? pubDate(m).format(LONG) : "");
            User u = users.get(viewer);
            boolean devSub = !deviceToken.isEmpty() && deviceSubs.getOrDefault(deviceToken, Collections.emptySet()).contains(id);
            boolean sub = devSub || (u != null && u.subMovies.contains(id));
            o.addProperty("subscribed", sub); o.addProperty("premium_subscribed", sub);
            o.addProperty("added_to_watchlist", u != null && u.watchlist.contains(id));
            o.addProperty("added_to_favorites", u != null && u.favs.stream().anyMatch(f -> f.type.equals("movie") && f.obj == id));
            o.addProperty("added_to_users_list", u != null && u.lists.stream().anyMatch(l -> l.items.stream().anyMatch(i -> i.type.equals("movie") && i.obj == id)));
            Integer mine = u == null ? null : ratings.getOrDefault("movies/" + id, Collections.emptyMap()).get(u.id);
            if (mine != null) o.addProperty("rated_by_user", mine); else o.addProperty("rated_by_user", false);
            return o;
        }

        /** Series (models/Series.kt): genres are plain names here, unlike Movie. */
        JsonObject series(int id) {
            JsonObject m = need(movies, id, "content"), o = movie(id); JsonArray g = new JsonArray();
            for (int gid : ints(arr(m, "genres"))) g.add(str(genres.get(gid), "name"));
            o.add("genres", g); o.add("writers", people(cast(m, "writer"))); o.addProperty("listType", str(m, "kind"));
            List<Integer> pl = ints(arr(m, "platforms"));
            o.addProperty("staticName", pl.isEmpty() ? "" : str(platforms.get(pl.get(0)), "staticName"));
            JsonArray tr = new JsonArray();
            for (int t : ints(arr(m, "trailers"))) tr.add(trailer(t));
            o.add("trailers", tr); return o;
        }

        List<Integer> filmography(int artistId, String role) {
            List<Integer> out = new ArrayList<>();
            for (JsonObject m : movies.values()) {
                boolean in = role.isEmpty() ? m.has("cast") && m.getAsJsonObject("cast").entrySet().stream().anyMatch(e -> ints(e.getValue().getAsJsonArray()).contains(artistId))
                        : cast(m, role).contains(artistId) || (role.equals("actor") && cast(m, "voice").contains(artistId));
                if (in) out.add(m.get("id").getAsInt());
            }
            out.sort(Comparator.comparing((Integer i) -> pubDate(movies.get(i))).reversed()); return out;
        }

        /** Person (models/Person.kt) for lists and search: with the latest movies. */
        JsonObject artist(int id) {
            JsonObject o = person(id), a = artists.get(id); JsonArray recent = new JsonArray();
            List<Integer> films = filmography(id, ""); StringBuilder names = new StringBuilder();
            for (int m : films.subList(0, Math.min(3, films.size()))) {
                JsonObject ref = new JsonObject(); JsonObject mm = movies.get(m);
                ref.addProperty("id", m); ref.addProperty("name", str(mm, "name")); ref.addProperty("org_name", str(mm, "org")); ref.addProperty("image", img("movie", m));
                ref.addProperty("produce_year", year(mm)); recent.add(ref); names.append(names.length() == 0 ? "" : ", ").append(str(movies.get(m), "name"));
            }
            o.add("most_recent_movies", recent); o.addProperty("actorMoviesList", names.toString()); o.addProperty("homeland", str(a, "homeland"));
            o.addProperty("bornToday", birth(a).getMonth() == today.getMonth() && birth(a).getDayOfMonth() == today.getDayOfMonth() ? "true" : "false");
            return o;
        }

        JsonObject artistDetail(int id, int viewer) {
            JsonObject a = need(artists, id, "artist"), o = artist(id); String key = "artists/" + id;
            o.addProperty("biography", str(a, "bio"));
            o.addProperty("rating", rating(key, a.get("rating").getAsDouble(), num(a, "ratingCount", 0)));
            o.addProperty("rating_count", ratingCount(key, num(a, "ratingCount", 0)));
            JsonArray films = new JsonArray(), imgs = new JsonArray(), trs = new JsonArray(), rel = new JsonArray();
            for (int m : filmography(id, "")) {
                films.add(movie(m));
                for (int t : ints(arr(movies.get(m), "trailers"))) if (trs.size() < 5) trs.add(trailer(t));
            }
            for (int k = 1; k <= 2; k++) imgs.add(base + "/media/img/artist-" + id + "-" + k + ".jpg");
            for (JsonObject n : news.values()) if (ints(arr(n, "artists")).contains(id)) rel.add(newsItem(n.get("id").getAsInt(), false));
            o.add("movies", films); o.add("images", imgs); o.add("trailers", trs); o.add("relatedNews", rel);
            User u = users.get(viewer); o.addProperty("premium_subscribed", u != null && u.subArtists.contains(id));
            o.addProperty("added_to_favorites", u != null && u.favs.stream().anyMatch(f -> f.type.equals("artist") && f.obj == id));
            o.addProperty("added_to_users_list", u != null && u.lists.stream().anyMatch(l -> l.items.stream().anyMatch(i -> i.type.equals("artist") && i.obj == id)));
            Integer mine = u == null ? null : ratings.getOrDefault(key, Collections.emptyMap()).get(u.id);
            if (mine != null) o.addProperty("rated_by_user", mine); else o.addProperty("rated_by_user", false);
            return o;
        }

        JsonObject newsItem(int id, boolean full) {
            JsonObject n = need(news, id, "news"), o = new JsonObject(); long t = dayTime(num(n, "dayOffset", 0));
            o.addProperty("id", id); o.addProperty("title", str(n, "title")); o.addProperty("content", str(n, "content"));
            o.addProperty("image", img("news", id)); o.addProperty("add_date", day(t).format(LONG)); o.addProperty("ago", ago(t));
            o.addProperty("url", web("news", id));
            if (n.has("video")) {
                JsonObject v = new JsonObject(), src = new JsonObject(); String f = base + "/media/" + str(n, "video");
                src.addProperty("default", f); src.addProperty("720", f); src.addProperty("1080", f);
                v.add("source", src); v.addProperty("title", str(n, "title")); v.addProperty("thumbnail", img("news-video", id));
                o.add("video", v);
            }
            JsonArray imgs = new JsonArray(), prev = new JsonArray();
            for (int k = 1; k <= num(n, "images", 0); k++) {
                JsonObject im = new JsonObject(); im.addProperty("main", base + "/media/img/news-" + id + "-" + k + ".jpg");
                imgs.add(im);
            }
            o.add("images", imgs);
            if (full) {
                for (JsonObject p : sortedNews()) if (prev.size() < 3 && num(p, "dayOffset", 0) < num(n, "dayOffset", 0)) prev.add(newsItem(p.get("id").getAsInt(), false));
            }
            o.add("previousNews", prev); return o;
        }

        List<JsonObject> sortedNews() {
            List<JsonObject> l = new ArrayList<>(news.values());
            l.sort(Comparator.comparingInt((JsonObject n) -> num(n, "dayOffset", 0)).reversed()); return l;
        }

        JsonObject critic(int id) {
            JsonObject c = need(critics, id, "critic"), o = new JsonObject(); long t = dayTime(num(c, "dayOffset", 0));
            o.addProperty("id", id); o.addProperty("title", str(c, "title")); o.addProperty("image", img("movie", num(c, "movie", 0)));
            o.addProperty("ago", ago(t)); o.addProperty("content", str(c, "content")); o.addProperty("url", web("critics", id));
            o.addProperty("add_date", day(t).format(LONG)); return o;
        }

        /** ContentList (pages/lists/ContentList.kt); items only when full. */
        JsonObject contentList(int id, boolean full) {
            JsonObject l = need(lists, id, "list"), o = new JsonObject(); int type = num(l, "type", 1);
            o.addProperty("id", id); o.addProperty("title", str(l, "title")); o.addProperty("description", str(l, "description"));
            o.addProperty("image", img("list", id)); o.addProperty("ago", ago(dayTime(num(l, "dayOffset", 0))));
            o.addProperty("type", type); o.addProperty("url", web("lists", id));
            if (l.has("video")) {
                JsonObject v = new JsonObject(), src = new JsonObject();
                src.addProperty("default", base + "/media/" + str(l, "video"));
                v.add("source", src); v.addProperty("title", str(l, "title")); v.addProperty("thumbnail", img("list-video", id));
                o.add("video", v);
            }
            JsonArray items = new JsonArray();
            if (full) for (JsonElement e : arr(l, "items")) {
                if (type == 1) {
                    JsonObject m = movie(e.getAsInt()); m.add("actors", people(cast(movies.get(e.getAsInt()), "actor"))); items.add(m);
                } else if (type == 2) items.add(artist(e.getAsInt()));
                else {
                    JsonObject src = e.getAsJsonObject(), it = new JsonObject();
                    it.addProperty("title", str(src, "title")); it.addProperty("description", str(src, "description"));
                    if (src.has("image")) it.addProperty("image", abs(str(src, "image")));
                    if (src.has("mp4")) it.addProperty("mp4", base + "/media/" + str(src, "mp4"));
                    if (src.has("trailer")) {
                        JsonObject t = trailer(src.get("trailer").getAsInt()), v = new JsonObject();
                        v.add("source", t.get("source")); v.add("thumbnail", t.get("thumbnail")); it.add("video", v);
                    }
                    if (src.has("movieId")) {
                        int mid = src.get("movieId").getAsInt();
                        it.addProperty("movieId", mid); it.addProperty("poster", img("movie", mid));
                        it.addProperty("produce_year", year(movies.get(mid)));
                    }
                    items.add(it);
                }
            }
            o.add("items", items); return o;
        }

        // ---- theatres and seances

        JsonObject theatre(int id) {
            JsonObject t = need(theatres, id, "theatre"), o = new JsonObject();
            o.addProperty("id", id); o.addProperty("name", str(t, "name")); o.addProperty("address", str(t, "address"));
            o.addProperty("phone", str(t, "phone")); o.addProperty("town", str(t, "town")); o.addProperty("logo", img("theatre", id));
            int cid = num(t, "city", 0);
            if ("string".equals(str(options, "theatreCity"))) o.addProperty("city", str(cities.get(cid), "name")); else o.add("city", city(cid));
            List<String> f = new ArrayList<>();
            for (JsonElement e : arr(t, "features")) f.add(e.getAsString());
            for (String k : new String[]{"reservation", "dolbyDigital", "reald3d", "airConditioner", "cafe", "parking"}) o.addProperty(k, f.contains(k));
            o.addProperty("restaurant", f.contains("cafe"));
            o.addProperty("favCount", (int) users.values().stream().filter(u -> u.favs.stream().anyMatch(v -> v.type.equals("theater") && v.obj == id)).count());
            return o;
        }

        List<Integer> daysOf(JsonObject rule) { return ints(arr(rule, "days")); }

        JsonArray seances(int theatreId, int movieId, LocalDate date) {
            JsonArray out = new JsonArray(); int offset = (int) (date.toEpochDay() - today.toEpochDay());
            LocalDateTime now = LocalDateTime.now();
            for (JsonObject s : seanceRules) {
                if (s.get("theatre").getAsInt() != theatreId || s.get("movie").getAsInt() != movieId || !daysOf(s).contains(offset)) continue;
                for (JsonElement tm : arr(s, "times")) {
                    JsonObject o = new JsonObject(); String time = tm.getAsString();
                    o.addProperty("time", time); o.addProperty("d3d", str(s, "d3d")); o.addProperty("d3d_type", str(s, "d3dType"));
                    o.addProperty("language", str(s, "language"));
                    JsonObject ex = new JsonObject(), src = s.has("extra") ? s.getAsJsonObject("extra") : new JsonObject();
                    for (String k : new String[]{"vip", "tempur", "goldClass"}) ex.addProperty(k, bool(src, k, false));
                    o.add("extra", ex); o.addProperty("upcoming", LocalDateTime.of(date, LocalTime.parse(time)).isAfter(now));
                    o.addProperty("ticketCheckoutURL", base + "/tickets?theatre=" + theatreId + "&movie=" + movieId + "&date=" + date.format(ISO) + "&time=" + time);
                    out.add(o);
                }
            }
            return out;
        }

        /** The date parameter: yyyy-MM-dd, or the picker's display text (the app may send either). */
        LocalDate date(Req r) {
            String d = r.p("date").trim();
            if (d.isEmpty()) return today;
            try { return LocalDate.parse(d); } catch (RuntimeException ignored) { }
            for (int k = 0; k < 14; k++) {
                LocalDate c = today.plusDays(k);
                if (fold(d).equals(fold(dateText(c))) || fold(d).equals(fold(c.format(LONG))) || fold(d).equals(fold(c.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", TR))))) return c;
            }
            throw err(400, "bad_parameter", "date must be yyyy-MM-dd");
        }

        String dateText(LocalDate d) {
            String s = d.format(DAY); return d.equals(today) ? "Bugün, " + s : d.equals(today.plusDays(1)) ? "Yarın, " + s : s;
        }

        static double km(double lat1, double lon1, double lat2, double lon2) {
            double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }

        /** Theatres near a point: those within 50 km, nearest first; if none, the nearest city's. */
        List<Integer> nearby(double lat, double lon, Predicate<Integer> keep) {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject t : theatres.values()) if (keep.test(t.get("id").getAsInt())) ids.add(t.get("id").getAsInt());
            Comparator<Integer> byDist = Comparator.comparingDouble(id -> dist(id, lat, lon)); List<Integer> close = new ArrayList<>();
            for (int id : ids) if (dist(id, lat, lon) <= 50) close.add(id);
            if (close.isEmpty() && !cities.isEmpty()) {
                JsonObject nearest = Collections.min(cities.values(), Comparator.comparingDouble((JsonObject c) -> km(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble())));
                for (int id : ids) if (num(theatres.get(id), "city", 0) == nearest.get("id").getAsInt()) close.add(id);
            }
            close.sort(byDist); return close;
        }
        double dist(int theatreId, double lat, double lon) {
            JsonObject t = theatres.get(theatreId); return km(lat, lon, t.get("lat").getAsDouble(), t.get("lon").getAsDouble());
        }

        JsonArray theatresWithSeances(List<Integer> ids, int movieId, LocalDate d, Double lat, Double lon) {
            JsonArray out = new JsonArray();
            for (int id : ids) {
                JsonArray s = seances(id, movieId, d);
                if (s.size() == 0) continue;
                JsonObject o = theatre(id); o.add("seances", s);
                if (lat != null) o.addProperty("distance", Math.round(dist(id, lat, lon) * 10) / 10.0);
                out.add(o);
            }
            return out;
        }

        // ---- users, comments, feed

        JsonObject userSmall(User u) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id); o.addProperty("username", u.username); o.addProperty("avatar", abs(u.avatar)); o.addProperty("level", u.level);
            return o;
        }

        int relation(User u, int viewer) {
            if (viewer <= 0 || viewer == u.id || !users.containsKey(viewer)) return 0;
            if (u.friends.contains(viewer)) return 1;
            if (u.requestsFrom.contains(viewer)) return 2;
            if (users.get(viewer).requestsFrom.contains(u.id)) return 3;
            return 0;
        }

        JsonObject user(User u, int viewer) {
            JsonObject o = userSmall(u), fav = new JsonObject();
            o.addProperty("premium", false); o.addProperty("relation", relation(u, viewer)); o.addProperty("watchList", u.watchlist.size());
            o.addProperty("subscriptions", u.subMovies.size() + u.subArtists.size());
            for (String t : new String[]{"movie", "artist", "theater"}) fav.addProperty(t + "s", (int) u.favs.stream().filter(f -> f.type.equals(t)).count());
            o.add("favorites", fav); JsonArray ls = new JsonArray();
            for (UList l : u.lists) ls.add(userList(u, l, l.items.subList(0, Math.min(4, l.items.size()))));
            o.add("lists", ls); return o;
        }

        /** One entry of a user's list/watchlist/favourites, in the keys ListItemModel reads. */
        JsonObject listEntry(String type, int obj) {
            JsonObject o = new JsonObject(); o.addProperty("id", obj); o.addProperty("type", type);
            if (type.equals("movie")) {
                JsonObject m = need(movies, obj, "movie");
                o.addProperty("name", str(m, "name")); o.addProperty("org_name", str(m, "org"));
                o.addProperty("image", img("movie", obj)); o.addProperty("produce_year", year(m)); o.add("actors", people(cast(m, "actor")));
            } else if (type.equals("artist")) {
                JsonObject p = person(obj), ms = new JsonObject();
                o.add("name_surname", p.get("name_surname")); o.add("picture", p.get("picture")); JsonArray films = new JsonArray();
                for (int m : filmography(obj, "")) {
                    JsonObject f = new JsonObject(); f.addProperty("id", m); f.addProperty("name", str(movies.get(m), "name"));
                    if (films.size() < 3) films.add(f);
                }
                o.add("movies", films);
            } else {
                JsonObject t = theatre(obj);
                for (String k : new String[]{"name", "phone", "address", "city", "logo"}) o.add(k, t.get(k));
            }
            return o;
        }

        JsonObject userList(User u, UList l, List<Item> items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", l.id); o.addProperty("title", l.title); o.addProperty("item_count", l.items.size()); o.addProperty("userId", u.id);
            JsonArray a = new JsonArray();
            for (Item it : items) {
                JsonObject e = listEntry(it.type, it.obj); e.addProperty("object_id", it.obj); e.addProperty("id", it.id); a.add(e);
            }
            o.add("items", a); return o;
        }

        JsonObject comment(Comment c, int viewer) {
            JsonObject o = new JsonObject(); User u = users.get(c.user);
            o.addProperty("id", c.id); o.addProperty("comment", c.text); o.addProperty("spoiler", c.spoiler); o.addProperty("approved", c.approved);
            o.addProperty("voteUp", c.up()); o.addProperty("voteDown", c.down()); o.addProperty("userVoted", c.votes.getOrDefault(viewer, "false"));
            o.addProperty("timestamp", (int) (c.time / 1000)); o.addProperty("date", day(c.time).format(LONG)); o.addProperty("ago", ago(c.time));
            JsonObject us = userSmall(u); us.addProperty("name_surname", u.username); us.addProperty("picture", abs(u.avatar));
            o.add("user", us); o.addProperty("userId", u.id); o.addProperty("movieId", c.type.equals("movies") ? String.valueOf(c.obj) : "");
            o.addProperty("artistId", c.type.equals("artists") ? String.valueOf(c.obj) : "");
            o.addProperty("theaterId", c.type.equals("theaters") ? String.valueOf(c.obj) : ""); return o;
        }

        void checkCommentTarget(String type, int id) {
            switch (type) {
                case "movies": need(movies, id, "movie"); break;
                case "artists": need(artists, id, "artist"); break;
                case "theaters": need(theatres, id, "theatre"); break;
                case "news": need(news, id, "news"); break;
                default: throw err(404, "not_found", "no comments on " + type);
            }
        }

        JsonObject comments(String type, int id, Req r, int defLimit) {
            checkCommentTarget(type, id); int viewer = viewer(r); List<Comment> all = new ArrayList<>();
            for (Comment c : comments.values()) if (c.type.equals(type) && c.obj == id && c.approved) all.add(c);
            all.sort(Comparator.comparingLong((Comment c) -> c.time).reversed()); JsonObject o = new JsonObject();
            JsonArray pop = new JsonArray(), list = new JsonArray();
            if (r.i("page", 1) <= 1) {
                List<Comment> p = new ArrayList<>(all); p.removeIf(c -> c.up() < 5 || !c.approved);
                p.sort(Comparator.comparingInt(Comment::up).reversed());
                for (Comment c : p.subList(0, Math.min(3, p.size()))) pop.add(comment(c, viewer));
            }
            for (Comment c : page(all, r, defLimit)) list.add(comment(c, viewer));
            o.add("popular_comments", pop); o.add("comments", list); return o;
        }

        void event(int user, int type, String objType, int obj, String text, long time) {
            Event e = new Event(); e.user = user; e.type = type; e.objType = objType; e.obj = obj; e.text = text; e.time = time;
            events.add(e);
        }

        void putContent(JsonObject o, String objType, int obj) {
            switch (objType) {
                case "movies": case "movie": o.add("movie", movie(obj)); break;
                case "artists": case "artist": o.add("artist", artist(obj)); break;
                case "theaters": case "theater": o.add("theater", theatre(obj)); break;
                // a feed row carries the news summary, without its images (the app binds it with fastjson)
                case "news": { JsonObject n = newsItem(obj, false); n.remove("images"); o.add("newsItem", n); break; }
                default: break;
            }
        }

        JsonObject feedItem(Event e) {
            JsonObject o = new JsonObject(); o.addProperty("type", e.type); o.addProperty("ago", ago(e.time));
            if (users.containsKey(e.user)) o.add("user", userSmall(users.get(e.user)));
            if (e.type == 5) o.add("buddy", userSmall(users.get(e.buddy)));
            else if (e.type == 6) {
                JsonObject n = notes.get(e.obj), no = new JsonObject();
                no.addProperty("contentId", num(n, "contentId", 0)); no.addProperty("type", str(n, "type")); no.addProperty("text", str(n, "text"));
                no.addProperty("dateFormatted", day(e.time).format(LONG)); o.add("notification", no);
            } else putContent(o, e.objType, e.obj);
            if (e.type == 1) o.addProperty("comment", e.text);
            if (e.type == 4) {
                JsonObject l = new JsonObject(); l.addProperty("id", e.listId); l.addProperty("title", e.text); o.add("list", l);
            }
            return o;
        }

        JsonObject notification(JsonObject n) {
            JsonObject o = new JsonObject();
            o.addProperty("contentId", num(n, "contentId", 0)); o.addProperty("type", str(n, "type")); o.addProperty("text", str(n, "text"));
            o.addProperty("dateFormatted", today.plusDays(num(n, "dayOffset", 0)).format(LONG)); return o;
        }

        User userByLogin(String login) {
            for (User u : users.values()) if (!u.social && (fold(u.username).equals(fold(login)) || u.email.equalsIgnoreCase(login.trim()))) return u;
            return null;
        }

        JsonObject login(User u) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id); o.addProperty("username", u.username); o.addProperty("avatar", abs(u.avatar)); o.addProperty("level", u.level);
            o.addProperty("accessToken", newToken(u.id)); o.addProperty("consented", u.consented); o.addProperty("agreementURL", base + "/kvkk");
            return o;
        }

        User socialUser(String provider, String token) {
            String key = provider + ":" + token; Integer id = socialUsers.get(key);
            if (id != null) return users.get(id);
            User u = new User();
            // Any non-empty fbToken or googleServerAuthCode is accepted without asking the
            // provider. Each new token string makes a new social user, and the same string returns
            // that user again. A real Facebook or Google sign-in checks the token with that
            // provider first.
            u.id = nextId++; u.social = true; u.username = provider + "_kullanici_" + (u.id - 9999); u.email = u.username + "@social.example";
            u.password = ""; u.level = "Yeni Üye"; u.consented = false; u.avatar = "/media/img/user-social.png"; users.put(u.id, u);
            socialUsers.put(key, u.id); return u;
        }

        // ---- endpoint handlers

        JsonElement count(Req r) {
            for (String k : new String[]{"m", "g", "r"}) if (!r.has(k)) throw err(400, "missing_parameter", k + " is required");
            counters.merge(r.p("m") + "|" + r.p("g") + "|" + r.p("r"), 1, Integer::sum); return ok();
        }

        /** GET /appview, the ad server's app view (ad SDK's AdRequestBuilder): the zones of app r from "adZones", each
         *  with its event URLs on this server's /count (m=ema, g=adview|view|click, r=zone), the nokta id the app sent
         *  back (userId) or a new one from its device id d, and the refresh interval, frequency-cap sessions and SDK usage of the app. */
        JsonElement appview(Req r) {
            JsonObject apps = data.has("adZones") ? data.getAsJsonObject("adZones") : new JsonObject(), o = new JsonObject(), ads = new JsonObject();
            if (!apps.has(r.p("r"))) throw err(404, "not_found", "no ad zones for app " + r.p("r"));
            JsonObject app = apps.getAsJsonObject(r.p("r"));
            for (Map.Entry<String, JsonElement> z : app.getAsJsonObject("zones").entrySet()) {
                JsonObject zone = z.getValue().getAsJsonObject().deepCopy(); ads.add(z.getKey(), zone);
                for (String g : new String[]{"adview", "view", "click"}) zone.addProperty(g, base + "/count?m=ema&g=" + g + "&r=" + z.getKey());
                // the banner's size ("adSize"), where the zone gives only its list of sizes: the last, as the SDK picks
                JsonArray sizes = arr(zone, "adSizes");
                if (!zone.has("adSize") && sizes.size() > 0) zone.add("adSize", sizes.get(sizes.size() - 1));
            }
            o.addProperty("noktaId", r.p("userId").isEmpty() ? "nk-" + Integer.toHexString(r.p("d").hashCode()) : r.p("userId"));
            if (app.has("sessions")) o.add("sessions", app.get("sessions"));
            o.addProperty("refresh", num(app, "refresh", 0)); o.add("usage", app.get("usage")); o.add("ads", ads); return o;
        }

        /** POST {type}/{id}/comments/{cid}/vote, both the v9 query form and the raw v7 form post. */
        JsonElement vote(Req r, String type, int id, int cid) {
            User u = authQ(r); checkCommentTarget(type, id); Comment c = comments.get(cid);
            if (c == null || !c.type.equals(type) || c.obj != id) throw err(404, "not_found", "comment " + cid + " not found");
            String action = r.p("action");
            switch (action) {
                case "up": case "down": c.votes.put(u.id, action); break;
                case "reset": c.votes.remove(u.id); break;
                default: throw err(400, "bad_parameter", "action must be up, down or reset");
            }
            JsonObject o = ok();
            o.addProperty("voteUp", c.up()); o.addProperty("voteDown", c.down()); o.addProperty("userVoted", c.votes.getOrDefault(u.id, "false"));
            return o;
        }

        JsonElement api(Req r) {
            // ---- catalog
            if (r.on("GET", "home")) return home();
            if (r.on("GET", "movies/ontheaters")) return nested(moviesBy("now", r));
            if (r.on("GET", "movies/upcoming")) return nested(moviesBy("future", r));
            if (r.on("GET", "movies/seances/availableDates")) {
                JsonArray a = new JsonArray();
                for (int k = 0; k < 7; k++) {
                    final int off = k;
                    if (seanceRules.stream().noneMatch(s -> daysOf(s).contains(off))) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("value", today.plusDays(k).format(ISO)); d.addProperty("text", dateText(today.plusDays(k)));
                    a.add(d);
                }
                return a;
            }
            if (r.on("GET", "movies/*/seances/city")) {
                int mid = r.a(0); need(movies, mid, "movie"); int cid = r.i("id", 0); List<Integer> ids = new ArrayList<>();
                for (JsonObject t : theatres.values()) if (num(t, "city", 0) == cid) ids.add(t.get("id").getAsInt());
                ids.sort(Comparator.comparing((Integer i) -> fold(str(theatres.get(i), "name"))));
                return theatresWithSeances(ids, mid, date(r), null, null);
            }
            if (r.on("GET", "movies/*/seances/nearby")) {
                int mid = r.a(0); need(movies, mid, "movie"); double lat = r.d("lat"), lon = r.d("lon"); LocalDate d = date(r);
                return theatresWithSeances(nearby(lat, lon, id -> seances(id, mid, d).size() > 0), mid, d, lat, lon);
            }
            if (r.on("GET", "movies/*")) return movieDetail(r.a(0), viewer(r), r.p("deviceToken"));
            if (r.on("GET", "movies/*/comments") || r.on("GET", "artists/*/comments") || r.on("GET", "theaters/*/comments"))
                return comments(r.seg[0], r.a(0), r, 20);
            if (r.on("GET", "news/*/comments")) return comments("news", r.a(0), r, 50);
            if (r.on("POST", "*/*/comments")) return postComment(r, r.args[0], r.a(1));
            if (r.on("DELETE", "*/*/comments/*")) {
                User u = authQ(r); Comment c = comments.get(r.a(2));
                if (c == null || !c.type.equals(r.args[0]) || c.obj != r.a(1)) throw err(404, "not_found", "comment not found");
                if (c.user != u.id) throw err(403, "forbidden", "only the author can delete a comment");
                comments.remove(c.id);
                events.removeIf(e -> e.type == 1 && e.user == u.id && e.objType.equals(c.type) && e.obj == c.obj && e.text.equals(c.text));
                return ok("deleted");
            }
            if (r.on("POST", "*/*/comments/*/vote")) return vote(r, r.args[0], r.a(1), r.a(2));
            if (r.on("POST", "*/*/ratings")) {
                User u = authQ(r); String type = r.args[0]; int id = r.a(1);
                if (type.equals("movies")) need(movies, id, "movie"); else if (type.equals("artists")) need(artists, id, "artist");
                else throw err(404, "not_found", "cannot rate " + type);
                if (type.equals("movies") && !bool(movies.get(id), "votingEnabled", true)) throw err(403, "voting_disabled", "voting is not open for this movie");
                int v = r.i("rating", 0);
                if (v < 1 || v > 10) throw err(400, "bad_parameter", "rating must be 1..10");
                ratings.computeIfAbsent(type + "/" + id, k -> new HashMap<>()).put(u.id, v);
                JsonObject base = type.equals("movies") ? movies.get(id) : artists.get(id), o = ok();
                o.addProperty("rating", rating(type + "/" + id, base.get("rating").getAsDouble(), num(base, "ratingCount", 0)));
                o.addProperty("rating_count", ratingCount(type + "/" + id, num(base, "ratingCount", 0))); o.addProperty("userRating", v);
                return o;
            }
            if (r.on("POST", "movies/*/subscribe") || r.on("POST", "movies/*/unsubscribe")) {
                int id = r.a(0); need(movies, id, "movie"); String dt = r.p("deviceToken");
                if (dt.isEmpty()) throw err(400, "missing_parameter", "deviceToken is required");
                boolean on = r.seg[2].equals("subscribe"); Set<Integer> s = deviceSubs.computeIfAbsent(dt, k -> new LinkedHashSet<>());
                JsonObject dev = devices.get(dt); User owner = dev == null ? null : users.get(num(dev, "userId", 0));
                if (on) { s.add(id); if (owner != null && owner.subMovies.add(id)) event(owner.id, 7, "movie", id, "", System.currentTimeMillis()); }
                else { s.remove(id); if (owner != null) owner.subMovies.remove(id); }
                JsonObject o = ok(); o.addProperty("subscribed", on); return o;
            }
            if (r.on("GET", "theaters/list/city")) {
                int cid = r.i("id", 0); JsonArray a = new JsonArray();
                for (JsonObject t : theatres.values()) if (num(t, "city", 0) == cid) a.add(theatre(t.get("id").getAsInt()));
                JsonObject o = new JsonObject(); o.add("theaters", a); return o;
            }
            if (r.on("GET", "theaters/list/nearby")) {
                double lat = r.d("lat"), lon = r.d("lon"); JsonArray a = new JsonArray();
                for (int id : nearby(lat, lon, id -> true)) {
                    JsonObject t = theatre(id); t.addProperty("distance", Math.round(dist(id, lat, lon) * 10) / 10.0); a.add(t);
                }
                JsonObject o = new JsonObject(); o.add("theaters", a); return o;
            }
            if (r.on("GET", "theaters/*/movies")) {
                int id = r.a(0); JsonObject o = theatre(id); JsonArray ms = new JsonArray(); LocalDate day = today;
                for (int k = 0; k < 7; k++) {
                    final int off = k;
                    if (seanceRules.stream().anyMatch(s -> s.get("theatre").getAsInt() == id && daysOf(s).contains(off))) { day = today.plusDays(k); break; }
                }
                Set<Integer> mids = new LinkedHashSet<>();
                for (JsonObject s : seanceRules) if (s.get("theatre").getAsInt() == id) mids.add(s.get("movie").getAsInt());
                for (int mid : mids) {
                    JsonArray s = seances(id, mid, day);
                    if (s.size() == 0) continue;
                    JsonObject m = movie(mid); m.add("seances", s); ms.add(m);
                }
                o.add("movies", ms); o.addProperty("seanceDate", day.format(ISO)); return o;
            }
            if (r.on("GET", "artists/bornToday")) {
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject a : artists.values()) {
                    LocalDate b = birth(a);
                    if (b.getMonth() == today.getMonth() && b.getDayOfMonth() == today.getDayOfMonth()) l.add(artist(a.get("id").getAsInt()));
                }
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "artists/*")) return artistDetail(r.a(0), viewer(r));
            if (r.on("GET", "artists/*/movies")) {
                int id = r.a(0); need(artists, id, "artist"); String role = r.p("type").equals("voiceActor") ? "voice" : r.p("type"); // the app's name for it
                if (!role.isEmpty() && !role.matches("actor|director|writer|producer|composer|cinematographer|voice"))
                    throw err(400, "bad_parameter", "unknown filmography type " + role);
                List<JsonElement> l = new ArrayList<>();
                for (int m : filmography(id, role)) l.add(movie(m));
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "cities")) { JsonArray a = new JsonArray(); for (int id : cities.keySet()) a.add(city(id)); return a; }
            if (r.on("GET", "genres")) { JsonArray a = new JsonArray(); for (int id : genres.keySet()) a.add(genre(id)); return a; }
            if (r.on("GET", "countries")) { JsonArray a = new JsonArray(); for (int id : countries.keySet()) a.add(country(id)); return a; }
            if (r.on("GET", "platforms")) { JsonArray a = new JsonArray(); for (int id : platforms.keySet()) a.add(platform(id)); return a; }
            if (r.on("GET", "discover/filters")) {
                JsonObject f = new JsonObject(), o = new JsonObject();
                f.add("genres", api(sub(r, "genres"))); f.add("countries", api(sub(r, "countries"))); f.add("platforms", api(sub(r, "platforms")));
                o.add("filters", f); return o;
            }
            if (r.on("GET", "discover")) return discover(r);
            if (r.on("GET", "platforms/*/contents")) {
                int pid = r.a(0); need(platforms, pid, "platform"); List<JsonElement> l = new ArrayList<>();
                for (JsonObject m : byPopularity()) if (ints(arr(m, "platforms")).contains(pid)) l.add(series(m.get("id").getAsInt()));
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "search")) return search(r.has("query") ? r.p("query") : r.p("q"));
            if (r.on("GET", "news")) {
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject n : sortedNews()) l.add(newsItem(n.get("id").getAsInt(), false));
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "news/*")) return newsItem(r.a(0), true);
            if (r.on("GET", "trailers")) {
                List<JsonObject> ts = new ArrayList<>(trailers.values());
                ts.sort(Comparator.comparingInt((JsonObject t) -> num(t, "dayOffset", 0)).reversed());
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject t : ts) l.add(trailer(t.get("id").getAsInt()));
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "critics")) {
                List<JsonObject> cs = new ArrayList<>(critics.values());
                cs.sort(Comparator.comparingInt((JsonObject c) -> num(c, "dayOffset", 0)).reversed());
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject c : cs) l.add(critic(c.get("id").getAsInt()));
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "critics/*")) return critic(r.a(0));
            if (r.on("GET", "lists")) {
                List<JsonObject> ls = new ArrayList<>(lists.values());
                ls.sort(Comparator.comparingInt((JsonObject c) -> num(c, "dayOffset", 0)).reversed());
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject c : ls) l.add(contentList(c.get("id").getAsInt(), false));
                return toArr(page(l, r, 20));
            }
            if (r.on("GET", "lists/*")) return contentList(r.a(0), true);
            if (r.on("GET", "devices/*/notifications")) {
                List<JsonObject> ns = new ArrayList<>(notes.values());
                ns.sort(Comparator.comparingInt((JsonObject n) -> num(n, "dayOffset", 0)).reversed());
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject n : ns) l.add(notification(n));
                return toArr(page(l, r, 20));
            }
            // ---- accounts
            if (r.on("POST", "login")) return doLogin(r);
            if (r.on("POST", "register")) return register(r);
            if (r.on("PUT", "updateToken")) {
                String id = r.p("deviceId"), tok = r.p("deviceToken");
                if (id.isEmpty() && tok.isEmpty()) throw err(400, "missing_parameter", "deviceId or deviceToken is required");
                JsonObject d = new JsonObject();
                for (String k : new String[]{"deviceId", "deviceToken", "device", "version"}) d.addProperty(k, r.p(k));
                d.addProperty("userId", r.i("userId", 0)); devices.put(tok.isEmpty() ? "device:" + id : tok, d);
                JsonObject o = ok("device registered"); o.addProperty("devices", devices.size()); return o;
            }
            if (r.on("POST", "forgotPassword")) {
                User u = null;
                for (User x : users.values()) if (!x.social && x.email.equalsIgnoreCase(r.p("email").trim())) u = x;
                if (u == null) throw validation(404, Map.of("email", "Bu e-posta adresiyle kayıtlı bir üye bulunamadı."));
                u.resetCode = String.format("%06d", rnd.nextInt(1_000_000));
                JsonObject o = ok("Şifre yenileme bağlantısı e-posta adresinize gönderildi.");
                o.addProperty("code", u.resetCode); // stand-in convenience: the real API mails it
                return o;
            }
            if (r.on("POST", "resetPassword")) {
                User u = null;
                for (User x : users.values()) if (!x.social && x.email.equalsIgnoreCase(r.p("email").trim())) u = x;
                if (u == null || u.resetCode == null || !u.resetCode.equals(r.p("code").trim()))
                    throw validation(400, Map.of("code", "Geçersiz ya da süresi dolmuş şifre yenileme kodu."));
                if (r.p("password").length() < 6) throw validation(422, Map.of("password", "Şifre en az 6 karakter olmalıdır."));
                u.password = r.p("password"); u.resetCode = null;
                final int uid = u.id;
                tokens.values().removeIf(v -> v == uid); // a new password ends the old sessions
                return ok("Şifreniz değiştirildi.");
            }
            if (r.on("POST", "subscriptions/verify/gms")) {
                for (String k : new String[]{"deviceId", "subscriptionId", "purchaseToken"}) if (r.p(k).isEmpty()) throw err(400, "missing_parameter", k + " is required");
                // this stand-in never verifies a purchase: a refusal, which the app takes as not premium
                throw err(403, "not_verified", "purchase could not be verified");
            }
            // ---- users
            if (r.on("GET", "users/search")) {
                String q = fold(r.p("q")); int viewer = r.i("userId", 0); JsonArray a = new JsonArray();
                if (q.isEmpty()) return a;
                for (User u : users.values()) if (u.id != viewer && fold(u.username).contains(q)) a.add(user(u, viewer));
                return a;
            }
            if (r.on("GET", "users/*")) {
                User u = need(users, r.a(0), "user"); int viewer = r.i("relationWith", 0);
                if (viewer <= 0) { Integer t = tokens.get(r.p("accessToken")); viewer = t == null ? 0 : t; }
                return user(u, viewer);
            }
            if (r.on("GET", "users/*/feed")) {
                // an unknown or absent user (the app asks for -1 when logged out) gets the public items alone
                User u = users.get(r.a(0)); boolean own = u != null && r.i("own", 0) == 1; List<Event> es = new ArrayList<>();
                if (u != null) for (Event e : events) if (own ? e.user == u.id : (e.user == u.id || u.friends.contains(e.user))) es.add(e);
                if (!own) for (JsonObject n : notes.values()) {
                    Event e = new Event();
                    e.type = 6; e.obj = n.get("id").getAsInt(); e.time = dayTime(num(n, "dayOffset", 0)) - 1; e.objType = "";
                    es.add(e);
                }
                es.sort(Comparator.comparingLong((Event e) -> e.time).reversed()); List<JsonElement> l = new ArrayList<>();
                for (Event e : page(es, r, 20)) l.add(feedItem(e));
                return toArr(l);
            }
            if (r.on("GET", "users/*/buddies")) {
                User u = need(users, r.a(0), "user"); JsonArray a = new JsonArray();
                for (int f : u.friends) a.add(user(users.get(f), u.id));
                return a;
            }
            if (r.on("GET", "users/*/buddyRequests")) {
                User u = auth(r, r.a(0)); JsonArray a = new JsonArray();
                for (int f : u.requestsFrom) a.add(user(users.get(f), u.id));
                return a;
            }
            if (r.on("POST", "users/*/buddyRequests/*/*")) {
                User u = auth(r, r.a(0)); User b = need(users, r.a(1), "user");
                if (!u.requestsFrom.contains(b.id)) throw err(404, "not_found", "no friend request from user " + b.id);
                String action = r.args[2];
                if (!action.equals("accept") && !action.equals("deny")) throw err(400, "bad_parameter", "action must be accept or deny");
                u.requestsFrom.remove(b.id);
                if (action.equals("accept")) befriend(u, b);
                return ok(action.equals("accept") ? "accepted" : "denied");
            }
            if (r.on("POST", "users/*/buddies")) {
                // another user's profile names that user in the path: the sender is then the token's user
                User u = auth(r, r.a(0) == r.i("buddyId", 0) ? 0 : r.a(0)); User b = need(users, r.i("buddyId", 0), "user");
                String action = r.p("action").isEmpty() ? "add" : r.p("action");
                if (b.id == u.id) throw err(400, "bad_parameter", "cannot befriend yourself");
                if (action.equals("add")) {
                    if (u.friends.contains(b.id)) throw err(409, "already_friends", "already friends");
                    if (u.requestsFrom.remove(b.id)) { befriend(u, b); return ok("accepted"); }
                    if (!b.requestsFrom.add(u.id)) throw err(409, "already_requested", "friend request already sent");
                    return ok("request sent");
                }
                if (action.equals("cancel") || action.equals("remove")) {
                    if (!b.requestsFrom.remove(u.id)) throw err(404, "not_found", "no pending request");
                    return ok("request cancelled");
                }
                throw err(400, "bad_parameter", "action must be add or cancel");
            }
            if (r.on("DELETE", "users/*/buddies/*")) {
                User u = auth(r, r.a(0)); User b = need(users, r.a(1), "user");
                if (!u.friends.remove(b.id)) throw err(404, "not_found", "not friends with user " + b.id);
                b.friends.remove(u.id); return ok("removed");
            }
            if (r.on("GET", "users/*/lists")) {
                User u = need(users, r.a(0), "user"); JsonArray a = new JsonArray();
                for (UList l : u.lists) a.add(userList(u, l, l.items.subList(0, Math.min(4, l.items.size()))));
                return a;
            }
            if (r.on("POST", "users/*/lists")) {
                User u = auth(r, r.a(0)); String title = r.p("title").trim();
                if (title.isEmpty()) throw validation(400, Map.of("title", "Liste adı boş olamaz."));
                if (u.lists.stream().anyMatch(l -> fold(l.title).equals(fold(title)))) throw validation(409, Map.of("title", "Bu adla bir listeniz var."));
                UList l = new UList(); l.id = nextId++; l.title = title; u.lists.add(l); return userList(u, l, l.items);
            }
            if (r.on("GET", "users/*/lists/contains")) {
                User u = auth(r, r.a(0)); String type = r.p("type"); int obj = r.i("objectId", 0); JsonArray a = new JsonArray();
                for (UList l : u.lists) if (l.items.stream().anyMatch(i -> i.type.equals(type) && i.obj == obj)) a.add(l.id);
                return a;
            }
            if (r.on("GET", "users/*/lists/*")) {
                User u = need(users, r.a(0), "user"); UList l = userListOf(u, r.a(1)); return userList(u, l, page(l.items, r, 20));
            }
            if (r.on("DELETE", "users/*/lists/*")) {
                User u = auth(r, r.a(0)); u.lists.remove(userListOf(u, r.a(1))); return ok("list deleted");
            }
            if (r.on("POST", "users/*/lists/*")) {
                User u = auth(r, r.a(0)); UList l = userListOf(u, r.a(1)); String type = r.p("type"); int obj = r.i("objectId", 0);
                checkObject(type, obj);
                if (l.items.stream().anyMatch(i -> i.type.equals(type) && i.obj == obj)) throw err(409, "already_exists", "already in this list");
                l.items.add(new Item(nextId++, type, obj)); Event e = new Event();
                e.user = u.id; e.type = 4; e.objType = type; e.obj = obj; e.listId = l.id; e.text = l.title; e.time = System.currentTimeMillis();
                events.add(e); return userList(u, l, l.items.subList(0, Math.min(4, l.items.size())));
            }
            if (r.on("DELETE", "users/*/lists/*/items/*")) {
                User u = auth(r, r.a(0)); UList l = userListOf(u, r.a(1)); int itemId = r.a(2);
                if (!l.items.removeIf(i -> i.id == itemId)) throw err(404, "not_found", "item " + itemId + " not in list");
                return ok("item deleted");
            }
            if (r.on("GET", "users/*/watchlist")) {
                User u = need(users, r.a(0), "user"); List<JsonElement> l = new ArrayList<>();
                for (int m : page(u.watchlist, r, 20)) l.add(listEntry("movie", m));
                JsonObject o = new JsonObject(); o.addProperty("item_count", u.watchlist.size()); o.add("items", toArr(l)); return o;
            }
            if (r.on("POST", "users/*/watchlist")) {
                User u = auth(r, r.a(0)); int mid = r.i("movieId", 0); need(movies, mid, "movie");
                if (u.watchlist.contains(mid)) throw err(409, "already_exists", "already in the watchlist");
                u.watchlist.add(0, mid); event(u.id, 3, "movie", mid, "", System.currentTimeMillis()); return ok("added");
            }
            if (r.on("DELETE", "users/*/watchlist/*")) {
                User u = auth(r, r.a(0)); int mid = r.a(1);
                if (!u.watchlist.remove(Integer.valueOf(mid))) throw err(404, "not_found", "movie " + mid + " not in the watchlist");
                return ok("removed");
            }
            if (r.on("GET", "users/*/favorites")) {
                User u = need(users, r.a(0), "user"); String type = favType(r.p("type")); List<Fav> fs = new ArrayList<>();
                for (Fav f : u.favs) if (f.type.equals(type)) fs.add(f);
                Collections.reverse(fs); List<JsonElement> l = new ArrayList<>();
                for (Fav f : page(fs, r, 20)) {
                    JsonObject e = listEntry(f.type, f.obj); e.addProperty("fav_id", f.favId); l.add(e);
                }
                JsonObject o = new JsonObject(); o.addProperty("item_count", fs.size()); o.add("items", toArr(l)); return o;
            }
            if (r.on("POST", "users/*/favorites")) {
                User u = auth(r, r.a(0)); String type = favType(r.p("type")); int obj = r.i("objectId", 0); checkObject(type, obj);
                if (u.favs.stream().anyMatch(f -> f.type.equals(type) && f.obj == obj)) throw err(409, "already_exists", "already in favourites");
                Fav f = new Fav(nextId++, type, obj); u.favs.add(f); event(u.id, 2, type, obj, "", System.currentTimeMillis());
                JsonObject o = ok("added"); o.addProperty("fav_id", f.favId); return o;
            }
            if (r.on("DELETE", "users/*/favorites/*")) {
                User u = auth(r, r.a(0)); int itemId = r.a(1); String type = r.p("type");
                // the app sends the favourite entry's fav_id; a plain object id is accepted as well
                if (!u.favs.removeIf(f -> f.favId == itemId) && !u.favs.removeIf(f -> f.obj == itemId && (type.isEmpty() || f.type.equals(favType(type)))))
                    throw err(404, "not_found", "favourite " + itemId + " not found");
                return ok("removed");
            }
            if (r.on("GET", "users/*/subscriptions")) {
                User u = need(users, r.a(0), "user"); JsonObject o = new JsonObject();
                JsonArray ms = new JsonArray(), as = new JsonArray();
                for (int m : u.subMovies) ms.add(movie(m));
                for (int a : u.subArtists) as.add(artist(a));
                o.add("movies", ms); o.add("artists", as); return o;
            }
            if (r.on("POST", "users/*/subscribeToObject")) {
                User u = auth(r, r.a(0)); String type = r.p("objectType"); int obj = r.i("objectId", 0); Set<Integer> set;
                if (type.equals("artist")) { need(artists, obj, "artist"); set = u.subArtists; }
                else if (type.equals("movie")) { need(movies, obj, "movie"); set = u.subMovies; }
                else throw err(400, "bad_parameter", "objectType must be artist or movie");
                String action = r.p("action");
                if (action.equals("subscribe")) { if (set.add(obj)) event(u.id, 7, type, obj, "", System.currentTimeMillis()); }
                else if (action.equals("unsubscribe")) {
                    if (!set.remove(obj)) throw err(404, "not_found", "not subscribed");
                } else throw err(400, "bad_parameter", "action must be subscribe or unsubscribe");
                JsonObject o = ok(); o.addProperty("subscribed", set.contains(obj)); return o;
            }
            if (r.on("POST", "users/*/giveConsent")) {
                User u = auth(r, r.a(0)); u.consented = true; JsonObject o = ok(); o.addProperty("consented", true); return o;
            }
            return null;
        }

        Req sub(Req r, String path) {
            Req s = new Req();
            s.method = "GET"; s.path = path; s.base = r.base; s.seg = new String[]{path};
            return s;
        }

        String favType(String t) {
            String x = t.replace('ı', 'i').toLowerCase(Locale.ROOT);
            if (x.endsWith("s")) x = x.substring(0, x.length() - 1);
            if (x.equals("theatre")) x = "theater";
            if (!x.equals("movie") && !x.equals("artist") && !x.equals("theater")) throw err(400, "bad_parameter", "type must be movie, artist or theater");
            return x;
        }

        void checkObject(String type, int obj) {
            switch (type) {
                case "movie": need(movies, obj, "movie"); break;
                case "artist": need(artists, obj, "artist"); break;
                case "theater": need(theatres, obj, "theatre"); break;
                default: throw err(400, "bad_parameter", "type must be movie, artist or theater");
            }
        }

        UList userListOf(User u, int listId) {
            for (UList l : u.lists) if (l.id == listId) return l;
            throw err(404, "not_found", "list " + listId + " not found");
        }

        void befriend(User a, User b) {
            a.friends.add(b.id); b.friends.add(a.id); a.requestsFrom.remove(b.id); b.requestsFrom.remove(a.id); Event e = new Event();
            e.user = a.id; e.type = 5; e.buddy = b.id; e.objType = ""; e.time = System.currentTimeMillis(); events.add(e);
        }

        JsonElement postComment(Req r, String type, int id) {
            User u = authQ(r); checkCommentTarget(type, id); String text = r.p("comment");
            if (text.trim().isEmpty()) throw validation(400, Map.of("comment", "Yorum boş olamaz."));
            if (text.length() > 2000) throw validation(400, Map.of("comment", "Yorum en fazla 2000 karakter olabilir."));
            Comment c = new Comment(); c.id = nextId++; c.type = type; c.obj = id; c.user = u.id; c.text = text.trim();
            c.spoiler = Boolean.parseBoolean(r.p("spoiler"));
            // comments carrying links wait for a moderator (approved=false); others show at once
            String f = fold(text); c.approved = !(f.contains("http") || f.contains("www.")); c.time = System.currentTimeMillis();
            comments.put(c.id, c);
            if (c.approved) event(u.id, 1, type, id, c.text, c.time);
            return comment(c, u.id);
        }

        JsonElement doLogin(Req r) {
            if (!r.p("fbToken").isEmpty()) return login(socialUser("facebook", r.p("fbToken")));
            if (!r.p("googleServerAuthCode").isEmpty()) return login(socialUser("google", r.p("googleServerAuthCode")));
            String name = r.p("username"), pass = r.p("password");
            if (name.isEmpty() || pass.isEmpty()) throw err(400, "missing_parameter", "username and password (or fbToken / googleServerAuthCode) are required");
            User u = userByLogin(name);
            if (u == null || !u.password.equals(pass)) throw err(401, "invalid_credentials", "Kullanıcı adı veya şifre hatalı.");
            return login(u);
        }

        JsonElement register(Req r) {
            String name = r.p("username").trim(), email = r.p("email").trim(), pass = r.p("password");
            Map<String, String> errs = new LinkedHashMap<>();
            if (!name.matches("[A-Za-z0-9_.]{3,20}")) errs.put("username", "Kullanıcı adı 3-20 karakter olmalı; harf, rakam, nokta ve alt çizgi içerebilir.");
            else if (userByLogin(name) != null) errs.put("username", "Bu kullanıcı adı alınmış.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errs.put("email", "Geçerli bir e-posta adresi girin.");
            else if (users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) errs.put("email", "Bu e-posta adresiyle kayıtlı bir üye var.");
            if (pass.length() < 6) errs.put("password", "Şifre en az 6 karakter olmalıdır.");
            if (!errs.isEmpty()) throw validation(422, errs);
            User u = new User();
            u.id = nextId++; u.username = name; u.email = email; u.password = pass; u.level = "Yeni Üye"; u.consented = false;
            u.avatar = "/media/img/user-new.png"; users.put(u.id, u);
            JsonObject o = ok("Üyeliğiniz oluşturuldu. Lütfen e-posta adresinizi doğrulayın."); o.addProperty("id", u.id); return o;
        }

        List<JsonObject> byPopularity() {
            List<JsonObject> l = new ArrayList<>(movies.values());
            l.sort(Comparator.comparingDouble((JsonObject m) -> m.get("popularity").getAsDouble()).reversed()); return l;
        }

        List<JsonObject> moviesBy(String status, Req r) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : byPopularity()) if (status.equals(status(m))) l.add(m);
            if (status.equals("future")) l.sort(Comparator.comparing(this::pubDate));
            return l;
        }

        JsonArray nested(List<JsonObject> ms) {
            JsonArray inner = new JsonArray(), outer = new JsonArray();
            for (JsonObject m : ms) inner.add(movie(m.get("id").getAsInt()));
            outer.add(inner); return outer;
        }

        JsonObject home() {
            JsonObject o = new JsonObject();
            JsonArray featured = new JsonArray(), trs = new JsonArray(), ns = new JsonArray(), pls = new JsonArray(),
                    rl = new JsonArray(), pop = new JsonArray(), born = new JsonArray(), crit = new JsonArray();
            for (JsonObject m : byPopularity()) if (bool(m, "featured", false)) featured.add(movie(m.get("id").getAsInt()));
            o.add("featured", featured); o.add("ontheaters", nested(moviesBy("now", null))); o.add("upcoming", nested(moviesBy("future", null)));
            List<JsonObject> ts = new ArrayList<>(trailers.values());
            ts.sort(Comparator.comparingInt((JsonObject t) -> num(t, "dayOffset", 0)).reversed());
            for (JsonObject t : ts) trs.add(trailer(t.get("id").getAsInt()));
            o.add("trailers", trs);
            for (JsonObject n : sortedNews()) ns.add(newsItem(n.get("id").getAsInt(), false));
            o.add("news", ns);
            for (int pid : platforms.keySet()) {
                JsonObject p = platform(pid); JsonArray s = new JsonArray();
                for (JsonObject m : byPopularity()) if (ints(arr(m, "platforms")).contains(pid) && s.size() < 10) s.add(series(m.get("id").getAsInt()));
                p.add("series", s); pls.add(p);
            }
            o.add("platforms", pls);
            for (int lid : lists.keySet()) {
                JsonObject l = contentList(lid, false); l.remove("items"); rl.add(l);
            }
            o.add("recentLists", rl); List<JsonObject> as = new ArrayList<>(artists.values());
            as.sort(Comparator.comparingInt((JsonObject a) -> num(a, "popularity", 0)).reversed());
            for (JsonObject a : as.subList(0, Math.min(10, as.size()))) pop.add(artist(a.get("id").getAsInt()));
            o.add("popularArtists", pop);
            for (JsonObject a : artists.values()) {
                LocalDate b = birth(a);
                if (b.getMonth() == today.getMonth() && b.getDayOfMonth() == today.getDayOfMonth()) born.add(artist(a.get("id").getAsInt()));
            }
            o.add("bornToday", born);
            for (int cid : critics.keySet()) crit.add(critic(cid));
            o.add("recentCrticis", crit); // sic: the key Home.kt maps
            String notice = str(data, "globalNotice");
            if (!notice.isEmpty()) o.addProperty("globalNotice", notice);
            return o;
        }

        JsonElement discover(Req r) {
            String type = r.has("type") ? r.p("type") : "0";
            int genre = r.i("genre", 0), country = r.i("country", 0), year = r.i("year", 0), ge = r.i("year_ge", 0), le = r.i("year_le", 0);
            int platform = r.i("streaming_platform", 0);
            if (platform == 0) platform = r.i("platform", 0);
            final int pf = platform;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : movies.values()) {
                String kind = str(m, "kind");
                if (type.equals("0") && !kind.equals("movie") || type.equals("1") && !kind.equals("series")) continue;
                if (genre > 0 && !ints(arr(m, "genres")).contains(genre)) continue;
                if (country > 0 && !ints(arr(m, "countries")).contains(country)) continue;
                if (pf > 0 && !ints(arr(m, "platforms")).contains(pf)) continue;
                int y = year(m);
                if (year > 0 && y != year || ge > 0 && y < ge || le > 0 && y > le) continue;
                l.add(m);
            }
            String sort = r.p("sort"); Comparator<JsonObject> c;
            switch (sort) {
                case "rating": c = Comparator.comparingDouble(m -> rating("movies/" + m.get("id").getAsInt(), m.get("rating").getAsDouble(), num(m, "ratingCount", 0))); break;
                case "recency": c = Comparator.comparing(this::pubDate); break;
                case "voteCount": c = Comparator.comparingInt(m -> ratingCount("movies/" + m.get("id").getAsInt(), num(m, "ratingCount", 0))); break;
                default: c = Comparator.comparingDouble(m -> m.get("popularity").getAsDouble());
            }
            l.sort(c.reversed().thenComparingInt(m -> m.get("id").getAsInt())); List<JsonElement> out = new ArrayList<>();
            for (JsonObject m : page(l, r, 24)) out.add(movie(m.get("id").getAsInt()));
            return toArr(out);
        }

        JsonObject search(String query) {
            String q = fold(query); JsonObject o = new JsonObject();
            JsonArray ms = new JsonArray(), ss = new JsonArray(), as = new JsonArray(), ts = new JsonArray();
            if (!q.isEmpty()) {
                for (JsonObject m : byPopularity())
                    if (fold(str(m, "name")).contains(q) || fold(str(m, "org")).contains(q))
                        (str(m, "kind").equals("series") ? ss : ms).add(movie(m.get("id").getAsInt()));
                List<JsonObject> al = new ArrayList<>(artists.values());
                al.sort(Comparator.comparingInt((JsonObject a) -> num(a, "popularity", 0)).reversed());
                for (JsonObject a : al) if (fold(str(a, "name")).contains(q)) as.add(artist(a.get("id").getAsInt()));
                for (JsonObject t : theatres.values())
                    if (fold(str(t, "name")).contains(q) || fold(str(t, "town")).contains(q) || fold(str(cities.get(num(t, "city", 0)), "name")).contains(q)) {
                        JsonObject th = theatre(t.get("id").getAsInt());
                        th.add("city", city(num(t, "city", 0))); // TheatreSearch.city is a City object
                        th.addProperty("distance", 0.0); ts.add(th);
                    }
            }
            o.add("movies", ms); o.add("series", ss); o.add("actors", as); o.add("theatres", ts); return o;
        }
    }
}
