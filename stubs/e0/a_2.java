// Stand-in for ContextCompat: reads a colour resource.
package e0;

import android.content.Context;

public class a_2 {

    public static int b(Context c, int id) {
        return c.getColor(id);
    }
}
