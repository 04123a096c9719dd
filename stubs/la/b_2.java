// Compile-exact stand-in for a com.welvarix SDK internal type; no behaviour.
package la;

import android.content.Context;

public class b_2 {
    public b_2(Context context, String url) {
    }

    public void a(int method, Object body) {
    }
}
