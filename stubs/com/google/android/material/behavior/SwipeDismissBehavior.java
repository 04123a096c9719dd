// Stand-in for Material's SwipeDismissBehavior: the swipe direction c and whether a view may be swiped away.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int c;

    public boolean s(View v) {
        return true;
    }
}
