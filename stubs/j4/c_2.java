// Stand-in for the downloader's worker: fetches one request's URL into a temporary file beside its
// target and renames it to the request's file name when the download completes.
package j4;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c_2 implements Runnable {
    private final l4.a_2 request;

    public c_2(l4.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        l4.a_2 r = request;
        Handler main = new Handler(Looper.getMainLooper());
        if (r.j != null) {
            main.post(r.j::b);
        }
        a_2 config = a_2.f;
        File file = new File(r.b, r.c);
        File temp = new File(r.b, r.c + ".temp");
        boolean done = false;
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(r.a).openConnection();
            conn.setConnectTimeout(config.a);
            conn.setReadTimeout(config.b);
            if (config.c != null) {
                conn.setRequestProperty("User-Agent", config.c);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                in.transferTo(out);
            } finally {
                conn.disconnect();
            }
            done = temp.renameTo(file);
        } catch (Exception e) {
            // Failures are silent here: the temp file is deleted and no listener hears, whereas
            // the real downloader reports an error.
            temp.delete();
        }
        b_2.a().a.remove(r.n);
        if (done && r.l != null) {
            main.post(r.l::a);
        }
    }
}
