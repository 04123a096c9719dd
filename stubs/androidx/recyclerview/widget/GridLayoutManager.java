// Stand-in for AndroidX GridLayoutManager: rows are shown as one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context c, int span) {
        super(c, VERTICAL, false);
    }
}
