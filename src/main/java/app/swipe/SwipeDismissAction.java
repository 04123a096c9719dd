/*
 * Implements f_2 for a SwipeDismissBehavior. When the behavior's s check accepts the view, it
 * calls z_2.r with the view's width, negated for a leftward dismiss, sets the view's alpha to zero
 * and returns true. Otherwise it leaves the view alone and returns false.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import o0.z_2;

import p0.f_2;

public final class SwipeDismissAction implements f_2 {
    public SwipeDismissAction(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    // Slides the view out by its own width in the swipe direction and hides it.
    @Override
    public final boolean a(View view) {
        boolean dismissToLeft = false;
        if (this.behavior.s(view)) {
            // Layout direction 1 is right-to-left.
            boolean isRtl = z_2.e_2.d(view) == 1;
            int swipeDirection = this.behavior.c;
            // Direction 0 under right-to-left, or direction 1 under left-to-right, dismisses
            // leftward: a 300-pixel-wide view gets -300. Every other combination uses +300.
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                dismissToLeft = true;
            }
            int width = view.getWidth();
            if (dismissToLeft) {
                width = -width;
            }
            z_2.r(view, width);
            view.setAlpha(0.0f);
            Objects.requireNonNull(this.behavior);
            return true;
        }
        return false;
    }

    public final SwipeDismissBehavior behavior;
}
