// Stand-in for the app's PHP backend: a small HTTP server (JDK com.sun.net.httpserver) on
// localhost:8765 that computes the answers of the app's endpoints from books.json beside it, keeps
// submitted reviews in memory, and serves the books' PDF files and covers.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public final class BookServer {
    public static final int PORT = 8765;
    public static final String PACKAGE = "com.obvobex.alkawnlib";
    public static final int HOME_LIMIT = 6;
    // JVM-wide mark, seen by every class loader (each Robolectric sandbox has its own).
    static final String RUNNING = "bookserver.running";

    static HttpServer server;
    static Path dir;
    static Map<String, Object> app;
    static List<Map<String, Object>> books;

    public static void main(String[] args) {
        start();
    }

    /** Loads the data file and serves it; does nothing when this JVM already serves the port. */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (server != null) return;
        try {
            dir = Paths.get(System.getProperty("bookserver.dir", "stubs/bookserver")).toAbsolutePath().normalize();
            Map<String, Object> data = (Map<String, Object>) new Json(Files.readString(dir.resolve("books.json"))).value();
            app = (Map<String, Object>) data.get("app");
            books = (List<Map<String, Object>>) data.get("books");
            HttpServer s = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            s.createContext("/", BookServer::handle);
            s.start();
            server = s;
            System.setProperty(RUNNING, "true");
        } catch (BindException e) {
            if (System.getProperty(RUNNING) == null) throw new IllegalStateException("port " + PORT + " is in use", e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.clearProperty(RUNNING);
    }

    /** POST x.php: JSON in, JSON out. GET pdf/x or covers/x: the file. 400 or 404 with {"error"}. */
    @SuppressWarnings("unchecked")
    static void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            if (name.endsWith(".php")) {
                if (!ex.getRequestMethod().equals("POST")) throw new IllegalArgumentException("POST only");
                Object q = new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
                body = json(answer(name, (Map<String, Object>) q)).getBytes(StandardCharsets.UTF_8);
            } else {
                Path f = dir.resolve(name).normalize();
                if (!(f.startsWith(dir.resolve("pdf")) || f.startsWith(dir.resolve("covers"))) || !Files.isRegularFile(f))
                    throw new NoSuchElementException("no file " + name);
                body = Files.readAllBytes(f);
                type = name.endsWith(".pdf") ? "application/pdf" : "image/png";
            }
        } catch (RuntimeException e) {
            code = e instanceof NoSuchElementException ? 404 : 400;
            body = json(obj("error", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Object answer(String endpoint, Map<String, Object> q) {
        switch (endpoint) {
            case "checkUpdate2.php": {
                pack(q);
                return obj("update", num(q, "VC") < num(app, "versionCode"), "versionCode", app.get("versionCode"),
                        "isBackUp", app.get("isBackUp"), "Link", app.get("Link"));
            }
            case "getHomeBooks.php": {
                pack(q);
                Map<String, Object> a = obj();
                for (String order : new String[]{"recent", "topRated", "topDownloaded"}) {
                    List<Map<String, Object>> l = list(order);
                    a.put(order, items(l.subList(0, Math.min(HOME_LIMIT, l.size()))));
                }
                return a;
            }
            case "getAllBooks.php": {
                if (!Boolean.TRUE.equals(q.get("isCat"))) return obj("books", items(list(str(q, "booksCat"))));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> b : list("recent")) if (num(b, "categoryRef") == num(q, "booksCatRef")) l.add(b);
                return obj("books", items(l));
            }
            case "getBookData.php": {
                Map<String, Object> b = book(q);
                Map<String, Object> r = review(b, (String) q.get("userID"));
                Map<String, Object> m = item(b);
                for (String k : new String[]{"description", "pagesNum", "pdfUrl", "pdfSize"}) m.put(k, b.get(k));
                m.put("ratingsNum", reviews(b).size());
                m.put("userReviewExist", r != null);
                m.put("userReview", r == null ? "" : r.get("review"));
                m.put("userRating", r == null ? 0 : r.get("rating"));
                List<Map<String, Object>> similar = new ArrayList<>();
                for (Map<String, Object> o : list("recent")) if (o != b && o.get("category").equals(b.get("category"))) similar.add(o);
                return obj("book", m, "similar", items(similar));
            }
            case "getBookReviews.php":
                return obj("reviews", reviews(book(q)));
            case "searchBooks.php": {
                String s = str(q, "query").trim().toLowerCase(Locale.ROOT);
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> b : list("recent"))
                    if (!s.isEmpty() && (str(b, "title").toLowerCase(Locale.ROOT).contains(s) || str(b, "author").toLowerCase(Locale.ROOT).contains(s)))
                        l.add(b);
                return obj("books", items(l));
            }
            case "addReview.php": {
                Map<String, Object> b = book(q);
                String user = str(q, "userID");
                double rating = num(q, "rating");
                if (user.isEmpty() || !(rating > 0 && rating <= 5)) throw new IllegalArgumentException("bad review");
                List<Map<String, Object>> rs = reviews(b);
                rs.remove(review(b, user));
                rs.add(obj("userID", user, "review", q.get("review") instanceof String t ? t : "", "rating", rating));
                return obj("success", true, "ratingsNum", rs.size(), "rating", rating(b));
            }
            default:
                throw new NoSuchElementException("no endpoint " + endpoint);
        }
    }

    /** Every book, newest (highest id) first, best rated or most downloaded first; ties newest first. */
    static List<Map<String, Object>> list(String order) {
        Comparator<Map<String, Object>> c = switch (String.valueOf(order)) {
            case "recent" -> Comparator.comparingDouble(b -> num(b, "id"));
            case "topRated" -> Comparator.<Map<String, Object>>comparingDouble(BookServer::rating).thenComparingInt(b -> reviews(b).size());
            case "topDownloaded" -> Comparator.comparingDouble(b -> num(b, "downloads"));
            default -> throw new IllegalArgumentException("unknown list " + order);
        };
        List<Map<String, Object>> l = new ArrayList<>(books);
        l.sort(c.thenComparingDouble(b -> num(b, "id")).reversed());
        return l;
    }

    static List<Object> items(List<Map<String, Object>> l) {
        List<Object> a = new ArrayList<>();
        for (Map<String, Object> b : l) a.add(item(b));
        return a;
    }

    static Map<String, Object> item(Map<String, Object> b) {
        Map<String, Object> m = obj();
        for (String k : new String[]{"id", "title", "author", "category", "image", "downloads"}) m.put(k, b.get(k));
        m.put("rating", rating(b));
        return m;
    }

    static Map<String, Object> book(Map<String, Object> q) {
        for (Map<String, Object> b : books) if (num(b, "id") == num(q, "bookID")) return b;
        throw new NoSuchElementException("no book " + json(q.get("bookID")));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reviews(Map<String, Object> b) {
        return (List<Map<String, Object>>) b.computeIfAbsent("reviews", k -> new ArrayList<>());
    }

    static Map<String, Object> review(Map<String, Object> b, String user) {
        for (Map<String, Object> r : reviews(b)) if (r.get("userID").equals(user)) return r;
        return null;
    }

    /** The mean of the book's review ratings to one decimal, 0 without reviews. */
    static double rating(Map<String, Object> b) {
        double sum = 0;
        for (Map<String, Object> r : reviews(b)) sum += num(r, "rating");
        return reviews(b).isEmpty() ? 0 : Math.round(sum * 10 / reviews(b).size()) / 10.0;
    }

    static void pack(Map<String, Object> q) {
        if (!PACKAGE.equals(q.get("PN"))) throw new IllegalArgumentException("unknown package " + q.get("PN"));
    }

    static double num(Map<String, Object> m, String k) {
        if (m.get(k) instanceof Number n) return n.doubleValue();
        throw new IllegalArgumentException("number " + k + " missing");
    }

    static String str(Map<String, Object> m, String k) {
        if (m.get(k) instanceof String s) return s;
        throw new IllegalArgumentException("text " + k + " missing");
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        StringBuilder o = new StringBuilder();
        write(o, v);
        return o.toString();
    }

    static void write(StringBuilder o, Object v) {
        if (v instanceof Map<?, ?> m) {
            String sep = "{";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                o.append(sep);
                write(o, e.getKey());
                o.append(':');
                write(o, e.getValue());
                sep = ",";
            }
            o.append(m.isEmpty() ? "{}" : "}");
        } else if (v instanceof List<?> l) {
            String sep = "[";
            for (Object e : l) {
                o.append(sep);
                write(o, e);
                sep = ",";
            }
            o.append(l.isEmpty() ? "[]" : "]");
        } else if (v instanceof String s) {
            o.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') o.append('\\').append(c);
                else if (c < 0x20) o.append(String.format("\\u%04x", (int) c));
                else o.append(c);
            }
            o.append('"');
        } else if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) {
            o.append(d.longValue());
        } else {
            o.append(v);
        }
    }

    /** A small JSON reader: objects become LinkedHashMaps, arrays ArrayLists, numbers Doubles. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            Object v = read();
            skip();
            if (i < s.length()) throw new IllegalArgumentException("bad JSON at " + i);
            return v;
        }

        Object read() {
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do {
                    need('"');
                    String k = string();
                    need(':');
                    m.put(k, read());
                } while (eat(','));
                need('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(read()); while (eat(','));
                need(']');
                return l;
            }
            if (eat('"')) return string();
            for (Object w : new Object[]{true, false, null}) {
                if (s.startsWith(String.valueOf(w), i)) {
                    i += String.valueOf(w).length();
                    return w;
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            try {
                return Double.valueOf(s.substring(start, i));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("bad JSON at " + start);
            }
        }

        /** The rest of a string whose opening quote was read. */
        String string() {
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; b.append(c)) {
                if (c != '\\') continue;
                c = s.charAt(i++);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                    i += 4;
                } else if ("bfnrt".indexOf(c) >= 0) {
                    c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                }
            }
            return b.toString();
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        boolean eat(char c) {
            skip();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        void need(char c) {
            if (!eat(c)) throw new IllegalArgumentException("expected " + c + " at " + i);
        }
    }
}
