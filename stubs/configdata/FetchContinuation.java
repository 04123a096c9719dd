// Stand-in for Remote Config's fetch step: an empty or expired fetched cache gets the JSON object of the file named by system property remote.config.file (default stubs/remote_config.json).
package configdata;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.a_2;

import d9.e_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchContinuation implements Continuation<e_2, Task<e_2>> {
    private final a_2 handler;
    private final long expirationSeconds;

    public FetchContinuation(a_2 handler, long expirationSeconds) {
        this.handler = handler;
        this.expirationSeconds = expirationSeconds;
    }

    // A missing or unreadable file fails the fetch with its exception.
    public Task<e_2> then(Task<e_2> cached) throws Exception {
        e_2 last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && last.fetchTime.getTime() + expirationSeconds * 1000 > System.currentTimeMillis()) {
            return cached;
        }
        String file = System.getProperty("remote.config.file", "stubs/remote_config.json");
        JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        return handler.f.c(new ConfigSnapshot(values, new Date(), new JSONArray(), new JSONObject()));
    }
}
