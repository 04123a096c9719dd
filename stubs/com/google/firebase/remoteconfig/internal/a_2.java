// Stand-in for Remote Config's fetch handler: settings (h.a), the fetched cache (f), the executor (c); the default minimum fetch interval (j).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import d9.d_2;

import java.util.concurrent.Executor;

public class a_2 {
    public static final long j = 43200L;

    public static class Settings {
        public final SharedPreferences a;

        Settings(SharedPreferences a) {
            this.a = a;
        }
    }

    public final Settings h;
    public final d_2 f;
    public final Executor c;

    public a_2(SharedPreferences settings, d_2 fetched, Executor executor) {
        h = new Settings(settings);
        f = fetched;
        c = executor;
    }
}
