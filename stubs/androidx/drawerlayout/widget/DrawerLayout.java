// Stand-in for AndroidX DrawerLayout: a FrameLayout whose start/end child is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context c, AttributeSet a) {
        super(c, a);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawer(Gravity.START);
        closeDrawer(Gravity.END);
    }

    // The child whose layout_gravity has the given horizontal side, or null.
    public View e(int g) {
        int side = Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int lg = ((LayoutParams) c.getLayoutParams()).gravity;
            if (lg != -1 && (Gravity.getAbsoluteGravity(lg, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) return c;
        }
        return null;
    }

    public static String j(int g) {
        if ((g & Gravity.START) == Gravity.START) return "START";
        if ((g & Gravity.END) == Gravity.END) return "END";
        if ((g & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((g & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(g);
    }

    /**
     * Opening only shows the drawer, at once; AndroidX slides it in over dimmed content.
     */
    public void o(View v) {
        v.setVisibility(VISIBLE);
    }

    public void closeDrawer(int g) {
        View v = e(g);
        // A side without a drawer is skipped here; AndroidX throws IllegalArgumentException.
        if (v != null) v.setVisibility(GONE);
    }
}
