// Stand-in for the Firebase app object: one per running Application, holding that Application's components.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppRegistry {
    private static AppRegistry current;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        this.context = context;
    }

    /**
     * Creates the registry from the running Application on demand, whereas FirebaseApp.getInstance
     * throws until the default app is initialized.
     */
    public static synchronized AppRegistry getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (current == null || current.context != app) current = new AppRegistry(app);
        return current;
    }

    // Each component has a public constructor taking its AppRegistry.
    public synchronized <T> T get(Class<T> c) {
        Object o = components.get(c);
        if (o == null) {
            try {
                o = c.getConstructor(AppRegistry.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(c, o);
        }
        return c.cast(o);
    }
}
