// Stand-in for Material's NavigationView: a list of tappable item texts for the menu named by app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout list;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context c, AttributeSet a) {
        super(c, a);
        menu = new PopupMenu(c, this).getMenu();
        for (int i = 0; a != null && i < a.getAttributeCount(); i++) {
            if ("menu".equals(a.getAttributeName(i))) new MenuInflater(c).inflate(a.getAttributeResourceValue(i, 0), menu);
        }
        list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        showItems();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    public Menu getMenu() {
        return menu;
    }

    // Item titles change at run time (counts), so the texts are rebuilt whenever the drawer is shown.
    @Override
    protected void onVisibilityChanged(View changed, int visibility) {
        super.onVisibilityChanged(changed, visibility);
        if (list != null && visibility == VISIBLE) showItems();
    }

    private void showItems() {
        list.removeAllViews();
        // Each row one a finger can tap: 48dp high, 16dp at the sides, text centred vertically.
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView t = new TextView(getContext());
            t.setText(item.getTitle());
            t.setMinHeight((int) (48 * dp));
            t.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setOnClickListener(v -> {
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            list.addView(t);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
