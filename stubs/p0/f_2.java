// Compile-exact stand-in for a AndroidX core accessibility internal type; no behaviour.
package p0;

import android.view.View;

public interface f_2 {
    boolean a(View view);
}
