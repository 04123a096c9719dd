// Stand-in for Remote Config's value reader: the activated and default caches and the value listeners.
package configdata;

import d9.d_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ParameterReader {
    public final d_2 activatedCache;
    public final d_2 defaultsCache;
    public final Set listeners = new HashSet<>();
    public final Executor executor;

    public ParameterReader(Executor executor, d_2 activatedCache, d_2 defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    // The container a cache holds now, or null.
    public static ConfigSnapshot getConfig(d_2 cache) {
        return (ConfigSnapshot) cache.b().getResult();
    }
}
