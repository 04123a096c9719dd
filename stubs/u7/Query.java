// Stand-in for a Realtime Database query: the children of a node whose given child equals a value, read once.
package u7;

import java.util.Map;
import java.util.TreeMap;

public class Query {
    private final Ref ref;
    private final String child;
    private String value;

    Query(Ref ref, String child) {
        this.ref = ref;
        this.child = child;
    }

    public Query equalTo(String value) {
        this.value = value;
        return this;
    }

    public void addListenerForSingleValueEvent(p_2 listener) {
        Map<String, Object> found = new TreeMap<>();
        if (ref.db.get(ref.path) instanceof Map<?, ?> node) {
            for (Map.Entry<?, ?> e : node.entrySet()) {
                if (e.getValue() instanceof Map<?, ?> c && value != null && value.equals(c.get(child))) {
                    found.put((String) e.getKey(), e.getValue());
                }
            }
        }
        h_2.post(listener, found.isEmpty() ? null : found);
    }
}
