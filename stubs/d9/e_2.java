// Stand-in for Remote Config's config container: the values, their fetch time and the A/B experiments (d).
package d9;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class e_2 {
    public JSONObject configs;
    public Date fetchTime;
    public JSONArray d;
}
