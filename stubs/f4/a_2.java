// Stand-in for the downloader's executor holder: a.a runs the download workers on daemon threads.
package f4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static class Pool {
        public ExecutorService a = Executors.newFixedThreadPool(3, job -> {
            Thread t = new Thread(job, "download");
            t.setDaemon(true);
            return t;
        });
    }

    public Pool a = new Pool();

    public static a_2 a() {
        return INSTANCE;
    }
}
