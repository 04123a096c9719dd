// Stand-in for Material's tab indicator interpolator: moves the indicator between two tab views.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a_2 {

    public static RectF a(TabLayout t, View v) {
        return new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    // Linear move: at f the indicator's left and right edges are f of the way from start to end.
    public void b(TabLayout t, View s, View e, float f, Drawable d) {
        RectF from = a(t, s), to = a(t, e);
        d.setBounds((int) (from.left + (to.left - from.left) * f), d.getBounds().top,
                (int) (from.right + (to.right - from.right) * f), d.getBounds().bottom);
    }
}
