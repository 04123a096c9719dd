// Stand-in for Firebase Remote Config: defaults, fetched (d) and activated (e) caches, all work run on the main thread.
package config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.internal.a_2;

import configdata.ParameterReader;

import d9.d_2;
import d9.i_2;

import java.util.concurrent.Executor;

public class RemoteConfig extends c9.b_2 {
    /**
     * Runs each task on the main looper, unlike Firebase, which does cache and fetch work on
     * background threads.
     */
    public final Executor executor = r -> new Handler(Looper.getMainLooper()).post(r);
    public final d_2 defaultsCache;
    public final a_2 fetchHandler;
    public final ParameterReader parameterReader;

    public RemoteConfig(Context context) {
        c = executor;
        d = new d_2(new i_2(context, "remote_config_fetched.json"));
        e = new d_2(new i_2(context, "remote_config_activated.json"));
        defaultsCache = new d_2(new i_2(context, "remote_config_defaults.json"));
        fetchHandler = new a_2(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE), d, executor);
        parameterReader = new ParameterReader(executor, e, defaultsCache);
    }
}
