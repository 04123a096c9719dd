// Stand-in for a Realtime Database snapshot: a.a is the map of children; a(Class) maps the value onto a type.
package u7;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public class a_2 {
    public static class N {
        public Map a;
    }

    public final N a = new N();
    private final Object value;

    a_2(Object value) {
        this.value = value;
        a.a = value instanceof Map ? (Map) value : Collections.emptyMap();
    }

    // A Boolean/String/Long/Map value as it is, or a node onto a bean through its public setters.
    public <T> T a(Class<T> type) {
        if (value == null || type.isInstance(value)) return type.cast(value);
        if (!(value instanceof Map)) throw new ClassCastException(value.getClass().getName() + " is not a " + type.getName());
        try {
            T bean = type.getConstructor().newInstance();
            for (Method m : type.getMethods()) {
                String name = m.getName();
                if (name.startsWith("set") && m.getParameterCount() == 1) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                        if (name.substring(3).equalsIgnoreCase((String) e.getKey())) m.invoke(bean, e.getValue());
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map the value onto " + type.getName(), e);
        }
    }
}
