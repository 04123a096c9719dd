/*
 * Moves a tab indicator between two tabs by easing its left and right edges with different curves.
 * The edge on the side of travel follows sin(f·π/2), which is fast at first, while the other edge
 * follows easeIn, which is slow at first. Each edge's start position, end position and eased
 * fraction go to m5.a_2.b, and the result becomes the drawable's horizontal bounds.
 */
package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class TabIndicatorAnimator extends a_2 {
    /**
     * Returns 1 − cos(f·π/2): f = 0 gives 0, f = 0.5 gives about 0.293, and f = 1 gives 1.
     */
    public static float easeIn(float f) {
        double d = f;
        Double.isNaN(d);
        return (float) (1.0d - Math.cos((d * 3.141592653589793d) / 2.0d));
    }

    // The leading edge eases out and the trailing edge eases in, so the indicator stretches while it moves.
    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float f, Drawable drawable) {
        float leftFraction;
        float rightFraction;
        RectF startBounds = a_2.a(tabLayout, startView);
        RectF endBounds = a_2.a(tabLayout, endView);
        // Moving right, the left edge takes easeIn and the right edge takes the sine. At f = 0.5
        // that is about 0.293 for the left edge against 0.707 for the right edge, so the right
        // edge is further along. Moving left mirrors this.
        if (startBounds.left < endBounds.left) {
            leftFraction = easeIn(f);
            double d = f;
            Double.isNaN(d);
            Double.isNaN(d);
            rightFraction = (float) Math.sin((d * 3.141592653589793d) / 2.0d);
        } else {
            double d2 = f;
            Double.isNaN(d2);
            Double.isNaN(d2);
            leftFraction = (float) Math.sin((d2 * 3.141592653589793d) / 2.0d);
            rightFraction = easeIn(f);
        }
        // Only the left and right edges change; top and bottom are copied from the drawable's
        // current bounds, and the int casts drop the fractional part of each tab edge.
        drawable.setBounds(m5.a_2.b((int) startBounds.left, (int) endBounds.left, leftFraction), drawable.getBounds().top, m5.a_2.b((int) startBounds.right, (int) endBounds.right, rightFraction), drawable.getBounds().bottom);
    }
}
