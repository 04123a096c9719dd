/*
 * Runs one POST per execute. doInBackground builds the URL from the server_url string, sends the
 * JSON body and reads the reply as UTF-8. onPostExecute then reports success exactly when a body
 * came back. Any exception becomes null, so callers see only a false flag and never the cause.
 */
package network;

import android.os.AsyncTask;

import com.obvobex.alkawnlib.App;
import com.obvobex.alkawnlib.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * POSTs a JSON body to the book server (base URL from the server_url string) plus the endpoint, and
 * hands the answer's body to the callback on the main thread; null on any error or non-2xx code.
 */
public class BookFetcher extends AsyncTask<Void, Void, String> {
    public interface Callback {
        void onResult(boolean success, String response);
    }

    public final String endpoint;
    public final JSONObject body;
    public final Callback cb;

    public BookFetcher(String endpoint, JSONObject body, Callback cb) {
        this.endpoint = endpoint;
        this.body = body;
        this.cb = cb;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(App.instance.getString(R.string.server_url) + endpoint).openConnection();
            // Connecting and reading each give up after 15 seconds, and the resulting exception
            // turns into null.
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setUseCaches(false);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Integer division maps 200 to 299 onto 2. For example, 404 / 100 is 4, so 4xx and 5xx
            // answers end here without a body being read.
            if (c.getResponseCode() / 100 != 2) return null;
            ByteArrayOutputStream res = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream. The loop also stops on 0, which a
                // blocking stream returns only for an empty buffer.
                for (int n; (n = in.read(buf)) > 0; ) res.write(buf, 0, n);
            }
            return res.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        cb.onResult(result != null, result);
    }
}
