package com.briridex.sinemalar.stub;

import com.google.gson.*;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.*;

import static com.briridex.sinemalar.stub.StubServer.err;

/**
 * The stand-in server's answers to the older version of the app (Splash, the widget, MainActivity,
 * Salon, SalonDetay, Seanslar, Arama, VizyonDetay, ImageGallery, MobStat): json/mobile/...,
 * ajax/json/ios/v1/..., ajax/mobile/... and the ad JSON, computed from the same data as the main API.
 */
final class OldApi {
    private OldApi() { }

    static JsonElement route(StubServer.Store st, StubServer.Req r, List<String> segs) {
        String p = String.join("/", segs);
        if (p.equals("ad_mobile60.php")) return GSON("{\"splash\":{\"active\":false},\"banner\":{\"active\":false}}");
        if (p.equals("post") && r.method.equals("POST")) return StubServer.Store.ok();
        if (p.startsWith("json/mobile/") || p.startsWith("ajax/mobile/")) {
            switch (segs.get(2)) {
                case "androidMovieIndex": return index(st, true);
                case "playingMovies": return index(st, false);
                case "searchSinepedi": return search(st, r.p("searchString"));
                case "shareTrailer": case "androidOpenGraphFragman": case "androidOpenGraphPhoto": return share(st, r, segs.get(2));
                default: return null;
            }
        }
        if (!p.startsWith("ajax/json/ios/v1/")) return null;
        r.seg = segs.subList(4, segs.size()).toArray(new String[0]);
        if (r.on("GET", "gps/nearTheatre/*/*")) return near(st, d(r, 0), d(r, 1));
        if (r.on("GET", "get/theatre/*")) return theatre(st, r.a(0));
        if (r.on("GET", "get/movie/*/*/*")) return detail(st, r.a(0));
        if (r.on("GET", "get/theatreSeance/*/*")) return cityTheatres(st, r.a(0), r.a(1));
        if (r.on("GET", "gps/seance/*/*/*")) return nearestSeance(st, d(r, 0), d(r, 1), r.a(2));
        if (r.on("GET", "gallery/movie/*")) {
            JsonArray a = new JsonArray(); int id = r.a(0);
            for (int k = 1; k <= StubServer.Store.num(st.need(st.movies, id, "movie"), "images", 0); k++) a.add(st.base + "/media/img/movie-" + id + "-" + k + ".jpg");
            return a;
        }
        if (r.on("GET", "gallery/artist/*")) { JsonArray a = new JsonArray(); st.need(st.artists, r.a(0), "artist"); a.add(st.img("artist", r.a(0))); return a; }
        return null;
    }

    static JsonElement GSON(String s) { return JsonParser.parseString(s); }

    static double d(StubServer.Req r, int n) {
        try { return Double.parseDouble(r.args[n]); } catch (NumberFormatException e) { throw err(400, "bad_parameter", "not a number: " + r.args[n]); }
    }

    static String names(StubServer.Store st, JsonArray ids, Map<Integer, JsonObject> from) {
        StringJoiner j = new StringJoiner(", ");
        for (JsonElement e : ids) { JsonObject o = from.get(e.getAsInt()); if (o != null) j.add(StubServer.Store.str(o, "name")); }
        return j.toString();
    }

    /** A movie as the old list rows read it, with its detail when asked. */
    static JsonObject movie(StubServer.Store st, int id, boolean withDetail) {
        JsonObject m = st.movies.get(id), o = new JsonObject();
        o.addProperty("id", id); o.addProperty("name", StubServer.Store.str(m, "name")); o.addProperty("orgName", StubServer.Store.str(m, "org"));
        o.addProperty("image", st.img("movie", id)); o.addProperty("rating", st.movie(id).get("rating").getAsString());
        o.addProperty("type", names(st, StubServer.Store.arr(m, "genres"), st.genres));
        JsonObject cast = m.has("cast") ? m.getAsJsonObject("cast") : new JsonObject();
        o.addProperty("director", names(st, StubServer.Store.arr(cast, "director"), st.artists));
        if (withDetail) o.add("movieDetail", detail(st, id));
        return o;
    }

    /** The movies now playing: by release week (newest first) for the movie index, one list for the widget. */
    static JsonObject index(StubServer.Store st, boolean byWeek) {
        TreeMap<LocalDate, JsonArray> weeks = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject m : st.moviesBy("now", null)) {
            LocalDate p = st.pubDate(m), week = byWeek ? p.minusDays((p.getDayOfWeek().getValue() + 2) % 7) : st.today;
            weeks.computeIfAbsent(week, k -> new JsonArray()).add(movie(st, m.get("id").getAsInt(), byWeek));
        }
        JsonObject o = new JsonObject(); JsonArray sections = new JsonArray(), movies = new JsonArray();
        weeks.forEach((w, a) -> { sections.add(w.format(StubServer.Store.LONG) + " haftası"); movies.add(a); });
        if (byWeek) o.add("sections", sections);
        o.add("movies", movies); return o;
    }

    static JsonObject detail(StubServer.Store st, int id) {
        JsonObject m = st.need(st.movies, id, "movie"), row = movie(st, id, false), mv = new JsonObject(), o = new JsonObject();
        for (String k : new String[]{"id", "name", "orgName", "image", "rating", "type", "director"}) mv.add(k, row.get(k));
        mv.addProperty("duration", StubServer.Store.num(m, "duration", 0) + " dk"); mv.addProperty("produceYear", st.year(m));
        mv.addProperty("summary", StubServer.Store.str(m, "summary"));
        JsonArray tr = StubServer.Store.arr(m, "trailers");
        mv.addProperty("trailerUrl", tr.size() == 0 ? "false" : st.trailer(tr.get(0).getAsInt()).get("embed_url").getAsString());
        mv.addProperty("embedId", tr.size() == 0 ? "false" : tr.get(0).getAsString());
        JsonArray artists = new JsonArray(), comments = new JsonArray();
        for (int a : st.cast(m, "actor")) {
            if (artists.size() == 6) break;
            JsonObject ar = new JsonObject(); ar.addProperty("id", a); ar.addProperty("image", st.img("artist", a));
            ar.addProperty("nameSurname", StubServer.Store.str(st.artists.get(a), "name")); ar.addProperty("characterName", "false"); artists.add(ar);
        }
        for (StubServer.Comment c : st.comments.values()) {
            if (!c.approved || c.obj != id || !c.type.equals("movies")) continue;
            JsonObject co = new JsonObject(); co.addProperty("username", st.users.get(c.user).username);
            co.addProperty("addDate", st.ago(c.time)); co.addProperty("comment", c.text); comments.add(co);
        }
        o.add("movie", mv); o.add("artists", artists); o.add("comments", comments); return o;
    }

    /** The day's show times of a movie in a theatre, and the index of the next one (-1: none left). */
    static JsonArray hours(StubServer.Store st, int theatre, int movie, int day) {
        JsonArray a = new JsonArray();
        for (JsonElement s : st.seances(theatre, movie, st.today.plusDays(day))) a.add(s.getAsJsonObject().get("time"));
        return a;
    }
    static int next(JsonArray hours) {
        for (int k = 0; k < hours.size(); k++) if (LocalTime.parse(hours.get(k).getAsString()).isAfter(LocalTime.now())) return k;
        return -1;
    }

    static JsonObject theatreRow(StubServer.Store st, int id) {
        JsonObject t = st.theatres.get(id), o = new JsonObject();
        o.addProperty("id", id); o.addProperty("name", StubServer.Store.str(t, "name"));
        o.addProperty("city", StubServer.Store.str(st.cities.get(StubServer.Store.num(t, "city", 0)), "name"));
        for (String k : new String[]{"phone", "address", "town"}) o.addProperty(k, StubServer.Store.str(t, k));
        return o;
    }

    static JsonObject near(StubServer.Store st, double lat, double lon) {
        JsonObject o = new JsonObject(); JsonArray five = new JsonArray(), ten = new JsonArray(), more = new JsonArray();
        List<Integer> ids = new ArrayList<>(st.theatres.keySet());
        ids.sort(Comparator.comparingDouble(id -> st.dist(id, lat, lon)));
        for (int id : ids) {
            double km = st.dist(id, lat, lon); JsonObject t = theatreRow(st, id);
            t.addProperty("latitude", st.theatres.get(id).get("lat").getAsString()); t.addProperty("longitude", st.theatres.get(id).get("lon").getAsString());
            t.addProperty("distance", String.format(Locale.ROOT, "%.1f km", km));
            (km <= 5 ? five : km <= 10 ? ten : more).add(t);
        }
        o.add("five", five); o.add("ten", ten); o.add("tenPlus", more); return o;
    }

    static JsonArray theatre(StubServer.Store st, int id) {
        st.need(st.theatres, id, "theatre");
        JsonObject t = theatreRow(st, id); JsonArray movies = new JsonArray(), out = new JsonArray();
        for (JsonObject m : st.byPopularity()) {
            int mid = m.get("id").getAsInt(); JsonArray days = new JsonArray(); boolean any = false;
            for (int k = 0; k < 7; k++) { JsonArray h = hours(st, id, mid, k); any |= h.size() > 0; days.add(h); }
            if (!any) continue;
            JsonObject row = movie(st, mid, false); row.add("seances", days); row.addProperty("selected", next(days.get(0).getAsJsonArray()));
            movies.add(row);
        }
        t.add("movies", movies); out.add(t); return out;
    }

    static JsonObject cityTheatres(StubServer.Store st, int city, int movie) {
        st.need(st.movies, movie, "movie");
        JsonObject o = new JsonObject(), m = movie(st, movie, false); JsonArray ts = new JsonArray();
        for (JsonObject t : st.theatres.values()) {
            int id = t.get("id").getAsInt(); JsonArray h = hours(st, id, movie, 0);
            if (StubServer.Store.num(t, "city", 0) != city || h.size() == 0) continue;
            JsonObject row = theatreRow(st, id); JsonArray ss = new JsonArray(); ss.add(h);
            row.add("seances", ss); row.addProperty("selected", next(h)); ts.add(row);
        }
        o.add("movie", m); o.add("theatre", ts); return o;
    }

    static JsonObject nearestSeance(StubServer.Store st, double lat, double lon, int movie) {
        st.need(st.movies, movie, "movie");
        List<Integer> ids = new ArrayList<>(st.theatres.keySet());
        ids.sort(Comparator.comparingDouble(id -> st.dist(id, lat, lon)));
        for (int id : ids) {
            JsonArray h = hours(st, id, movie, 0);
            if (h.size() == 0) continue;
            JsonObject o = new JsonObject(), c = theatreRow(st, id);
            c.addProperty("cityId", StubServer.Store.num(st.theatres.get(id), "city", 0));
            o.add("cinema", c); o.add("seances", h); o.addProperty("selected", next(h)); return o;
        }
        throw err(404, "not_found", "no seance of movie " + movie + " today");
    }

    static JsonObject search(StubServer.Store st, String q) {
        JsonObject s = st.search(q), o = new JsonObject(); JsonArray ms = new JsonArray();
        ms.addAll(s.getAsJsonArray("movies")); ms.addAll(s.getAsJsonArray("series"));
        o.add("movies", ms); o.add("artists", s.get("actors")); o.add("theatres", s.get("theatres")); return o;
    }

    /** The share posts: they need the access token of the sign-in and a known trailer, movie or person. */
    static JsonObject share(StubServer.Store st, StubServer.Req r, String what) {
        if (!r.method.equals("POST")) throw err(405, "method_not_allowed", r.method);
        if (r.p("access_token").isEmpty()) throw err(401, "unauthorized", "access_token is required");
        try {
            if (what.equals("androidOpenGraphPhoto")) {
                if (r.has("personId")) st.need(st.artists, Integer.parseInt(r.p("personId")), "artist");
                else st.need(st.movies, Integer.parseInt(r.p("movieId")), "movie");
            } else st.need(st.trailers, Integer.parseInt(r.p("embedId")), "trailer");
        } catch (NumberFormatException e) { throw err(400, "bad_parameter", "id must be a number"); }
        return StubServer.Store.ok(what);
    }
}
