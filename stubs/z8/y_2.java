// Stand-in for a Firebase Messaging message: a data map and an optional notification (a title, b body).
package z8;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    private final Map<String, String> data;
    private final a_2 notification;

    public y_2(Map<String, String> data, a_2 notification) {
        this.data = data == null ? new HashMap<>() : data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public a_2 g() {
        return notification;
    }

    public static class a_2 {
        public String a;
        public String b;

        public a_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}
