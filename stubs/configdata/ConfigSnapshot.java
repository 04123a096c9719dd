// Stand-in for Remote Config's config container as built by the app: values, fetch time, experiments.
package configdata;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSnapshot extends d9.e_2 {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.d = experiments;
    }
}
