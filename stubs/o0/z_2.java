// Compile-exact stand-in for a AndroidX core accessibility internal type; no behaviour.
package o0;

import android.view.View;

public class z_2 {
    public static void r(View view, int offset) {
    }

    public static class e_2 {
        public static int d(View view) {
            return 0;
        }
    }
}
