// Stand-in for Material's tab indicator interpolator: a tab view's bounds; only subclasses move the indicator.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a_2 {

    public static RectF a(TabLayout t, View v) {
        return new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    public void b(TabLayout t, View s, View e, float f, Drawable d) {
    }
}
