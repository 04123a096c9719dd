// Stand-in for the app's PHP backend: a small HTTP server (JDK com.sun.net.httpserver) on
// localhost:8765 that computes the answers of the app's endpoints from books.json beside it, keeps
// submitted reviews in memory, and serves the books' PDF files and covers. JSON is org.json's.
package bookserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookServer {
    public static final int PORT = 8765;
    public static final String PACKAGE = "com.obvobex.alkawnlib";
    public static final int HOME_LIMIT = 6;
    // JVM-wide mark, seen by every class loader (each Robolectric sandbox has its own).
    static final String RUNNING = "bookserver.running";

    static HttpServer server;
    static Path dir;
    static JSONObject app;
    static List<JSONObject> books;

    /** Loads the data file and serves it; does nothing when this JVM already serves the port. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            dir = Paths.get(System.getProperty("bookserver.dir", "stubs/bookserver")).toAbsolutePath().normalize();
            JSONObject data = new JSONObject(Files.readString(dir.resolve("books.json")));
            app = data.getJSONObject("app");
            books = new ArrayList<>();
            JSONArray a = data.getJSONArray("books");
            for (int i = 0; i < a.length(); i++) books.add(a.getJSONObject(i));
            HttpServer s = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            s.createContext("/", BookServer::handle);
            s.start();
            server = s;
            System.setProperty(RUNNING, "true");
        } catch (BindException e) {
            if (System.getProperty(RUNNING) == null) throw new IllegalStateException("port " + PORT + " is in use", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.clearProperty(RUNNING);
    }

    /** POST x.php: JSON in, JSON out. GET pdf/x or covers/x: the file. 400 or 404 with {"error"}. */
    static void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            if (name.endsWith(".php")) {
                if (!ex.getRequestMethod().equals("POST")) throw new IllegalArgumentException("POST only");
                JSONObject q = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = answer(name, q).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                Path f = dir.resolve(name).normalize();
                if (!(f.startsWith(dir.resolve("pdf")) || f.startsWith(dir.resolve("covers"))) || !Files.isRegularFile(f))
                    throw new NoSuchElementException("no file " + name);
                body = Files.readAllBytes(f);
                type = name.endsWith(".pdf") ? "application/pdf" : "image/png";
            }
        } catch (RuntimeException | JSONException e) {
            code = e instanceof NoSuchElementException ? 404 : 400;
            body = ("{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject answer(String endpoint, JSONObject q) throws JSONException {
        switch (endpoint) {
            case "checkUpdate2.php": {
                pack(q);
                return new JSONObject().put("update", q.getInt("VC") < app.getInt("versionCode"))
                        .put("isBackUp", app.get("isBackUp")).put("Link", app.get("Link"));
            }
            case "getHomeBooks.php": {
                pack(q);
                JSONObject a = new JSONObject();
                for (String order : new String[]{"recent", "topRated", "topDownloaded"}) {
                    List<JSONObject> l = list(order);
                    a.put(order, items(l.subList(0, Math.min(HOME_LIMIT, l.size()))));
                }
                return a;
            }
            case "getAllBooks.php": {
                if (!q.optBoolean("isCat")) return new JSONObject().put("books", items(list(q.getString("booksCat"))));
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject b : list("recent")) if (b.getInt("categoryRef") == q.getInt("booksCatRef")) l.add(b);
                return new JSONObject().put("books", items(l));
            }
            case "getBookData.php": {
                JSONObject b = book(q);
                JSONObject r = review(b, q.optString("userID", null));
                JSONObject m = item(b);
                for (String k : new String[]{"description", "pagesNum", "pdfUrl", "pdfSize"}) m.put(k, b.get(k));
                m.put("ratingsNum", reviews(b).length());
                m.put("userReviewExist", r != null);
                m.put("userReview", r == null ? "" : r.get("review"));
                m.put("userRating", r == null ? 0 : r.get("rating"));
                List<JSONObject> similar = new ArrayList<>();
                for (JSONObject o : list("recent")) if (o != b && o.get("category").equals(b.get("category"))) similar.add(o);
                return new JSONObject().put("book", m).put("similar", items(similar));
            }
            case "getBookReviews.php":
                return new JSONObject().put("reviews", reviews(book(q)));
            case "searchBooks.php": {
                String s = q.getString("query").trim().toLowerCase(Locale.ROOT);
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject b : list("recent"))
                    if (!s.isEmpty() && (b.getString("title").toLowerCase(Locale.ROOT).contains(s)
                            || b.getString("author").toLowerCase(Locale.ROOT).contains(s)))
                        l.add(b);
                return new JSONObject().put("books", items(l));
            }
            case "addReview.php": {
                JSONObject b = book(q);
                String user = q.getString("userID");
                double rating = q.getDouble("rating");
                if (user.isEmpty() || !(rating > 0 && rating <= 5)) throw new IllegalArgumentException("bad review");
                JSONArray rs = reviews(b);
                for (int i = 0; i < rs.length(); i++) if (rs.getJSONObject(i).getString("userID").equals(user)) rs.remove(i);
                rs.put(new JSONObject().put("userID", user).put("review", q.optString("review")).put("rating", rating));
                return new JSONObject();
            }
            default:
                throw new NoSuchElementException("no endpoint " + endpoint);
        }
    }

    /** Every book, newest (highest id) first, best rated or most downloaded first; ties newest first. */
    static List<JSONObject> list(String order) {
        Comparator<JSONObject> c = switch (order) {
            case "recent" -> Comparator.comparingInt(b -> b.optInt("id"));
            case "topRated" -> Comparator.<JSONObject>comparingDouble(BookServer::rating).thenComparingInt(b -> reviews(b).length());
            case "topDownloaded" -> Comparator.comparingInt(b -> b.optInt("downloads"));
            default -> throw new IllegalArgumentException("unknown list " + order);
        };
        List<JSONObject> l = new ArrayList<>(books);
        l.sort(c.thenComparingInt(b -> b.optInt("id")).reversed());
        return l;
    }

    static JSONArray items(List<JSONObject> l) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject b : l) a.put(item(b));
        return a;
    }

    static JSONObject item(JSONObject b) throws JSONException {
        JSONObject m = new JSONObject();
        for (String k : new String[]{"id", "title", "author", "category", "image", "downloads"}) m.put(k, b.get(k));
        return m.put("rating", rating(b));
    }

    static JSONObject book(JSONObject q) throws JSONException {
        for (JSONObject b : books) if (b.getInt("id") == q.getInt("bookID")) return b;
        throw new NoSuchElementException("no book " + q.get("bookID"));
    }

    static JSONArray reviews(JSONObject b) {
        if (!b.has("reviews")) {
            try {
                b.put("reviews", new JSONArray());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return b.optJSONArray("reviews");
    }

    static JSONObject review(JSONObject b, String user) throws JSONException {
        JSONArray rs = reviews(b);
        for (int i = 0; i < rs.length(); i++) if (rs.getJSONObject(i).getString("userID").equals(user)) return rs.getJSONObject(i);
        return null;
    }

    /** The mean of the book's review ratings to one decimal, 0 without reviews. */
    static double rating(JSONObject b) {
        JSONArray rs = reviews(b);
        double sum = 0;
        for (int i = 0; i < rs.length(); i++) sum += rs.optJSONObject(i).optDouble("rating");
        return rs.length() == 0 ? 0 : Math.round(sum * 10 / rs.length()) / 10.0;
    }

    static void pack(JSONObject q) {
        if (!PACKAGE.equals(q.optString("PN"))) throw new IllegalArgumentException("unknown package " + q.opt("PN"));
    }
}
