// Compile-exact stand-in for a com.welvarix SDK internal type; no behaviour.
package ja;

import android.app.Application;

public class a_2 {
    public static Application a() {
        return null;
    }
}
