// Stand-in for Remote Config settings: the minimum fetch interval.
package config;

public class ConfigSettings {
    public final long fetchIntervalSeconds;

    public ConfigSettings(Builder b) {
        fetchIntervalSeconds = b.fetchIntervalSeconds;
    }

    public static class Builder {
        public long fetchIntervalSeconds = com.google.firebase.remoteconfig.internal.a_2.j;
    }
}
