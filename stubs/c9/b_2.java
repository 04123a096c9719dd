// Stand-in for Firebase Remote Config's main object: executor c, fetched cache d, activated cache e, A/B testing b (none here).
package c9;

import d9.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public static class Abt {
        public void c(List<JSONObject> experiments) throws v6.a_2 {
        }
    }

    public Abt b;
    public Executor c;
    public d_2 d;
    public d_2 e;

    public static List<JSONObject> a(JSONArray experiments) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) list.add(experiments.getJSONObject(i));
        return list;
    }
}
