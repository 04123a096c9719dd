// Stand-in for Remote Config's cache file: the app context and the file name.
package d9;

import android.content.Context;

public class i_2 {
    public final Context a;
    public final String b;

    public i_2(Context a, String b) {
        this.a = a;
        this.b = b;
    }
}
