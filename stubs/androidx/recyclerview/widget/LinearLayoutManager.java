// Stand-in for AndroidX LinearLayoutManager: gives the RecyclerView its orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public LinearLayoutManager(Context c, int o, boolean r) {
        orientation = o;
    }
}
