// Stand-in for Remote Config's set-settings call: stores the fetch interval as "minimum_fetch_interval_in_seconds".
package config;

import java.util.concurrent.Callable;

public class ConfigCall implements Callable<Void> {
    private final RemoteConfig config;
    private final ConfigSettings settings;

    public ConfigCall(RemoteConfig config, ConfigSettings settings, int variant) {
        this.config = config;
        this.settings = settings;
    }

    public Void call() {
        config.fetchHandler.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.fetchIntervalSeconds).commit();
        return null;
    }
}
