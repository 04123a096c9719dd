// Stand-in for the downloader's request queue: requests by id and a sequence counter.
package j4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public Map<Integer, l4.a_2> a = new ConcurrentHashMap<>();
    public AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return INSTANCE;
    }
}
