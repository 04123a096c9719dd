// Stand-in for the Remote Config component of an app: gives the app's one RemoteConfig.
package config;

import core.AppRegistry;

public class ConfigComponent {
    private final AppRegistry app;
    private RemoteConfig config;

    public ConfigComponent(AppRegistry app) {
        this.app = app;
    }

    public synchronized RemoteConfig getDefault() {
        if (config == null) config = new RemoteConfig(app.context);
        return config;
    }
}
