// Stand-in for ActivityOptionsCompat: scene-transition options around the framework ActivityOptions.
package d0;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class c_2 {
    private final ActivityOptions options;

    private c_2(ActivityOptions o) {
        options = o;
    }

    public static c_2 a(Activity a, View v, String n) {
        // Always calls the framework here, whereas ActivityOptionsCompat below API 21 gives
        // options whose bundle is null.
        return new c_2(ActivityOptions.makeSceneTransitionAnimation(a, v, n));
    }

    public Bundle b() {
        return options.toBundle();
    }
}
