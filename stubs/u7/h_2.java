// Stand-in for the Firebase Realtime Database: one in-memory tree per app; listeners are called on the main thread.
package u7;

import android.os.Handler;
import android.os.Looper;

import core.AppRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class h_2 {
    private Object root;
    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * The connected flag is true from the start and stays so, whereas Firebase reports false until
     * it reaches the server.
     */
    public h_2(AppRegistry app) {
        set(".info/connected", true);
    }

    public static h_2 a() {
        return AppRegistry.getInstance().get(h_2.class);
    }

    // Persistence switch: nothing to switch for an in-memory tree.
    public void c() {
    }

    public Ref b(String path) {
        return new Ref(this, path);
    }

    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    synchronized void set(String path, Object value) {
        root = put(root, keys(path), 0, copy(value));
        for (Object[] l : listeners) {
            String p = (String) l[0];
            // Every listener on an ancestor, descendant or the same path is called again even when
            // the stored value did not change, unlike Firebase.
            if (p.isEmpty() || path.isEmpty() || p.equals(path) || p.startsWith(path + "/") || path.startsWith(p + "/")) {
                post((p_2) l[1], get(p));
            }
        }
    }

    synchronized void listen(String path, p_2 listener) {
        listeners.add(new Object[]{path, listener});
        post(listener, get(path));
    }

    synchronized void unlisten(p_2 listener) {
        listeners.removeIf(l -> l[1] == listener);
    }

    static void post(p_2 listener, Object value) {
        a_2 snapshot = new a_2(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.b(snapshot));
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/+");
    }

    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) map.remove(keys[i]);
        else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    // Deep copy: maps become sorted nodes without empty children, ints become longs.
    private static Object copy(Object value) {
        if (value instanceof Integer i) return i.longValue();
        if (!(value instanceof Map<?, ?> m)) return value;
        Map<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) {
            Object v = copy(e.getValue());
            if (v != null) node.put(String.valueOf(e.getKey()), v);
        }
        return node.isEmpty() ? null : node;
    }
}
