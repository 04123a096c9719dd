// Stand-in for Material's BottomNavigationView: a row of tappable item texts for the menu named by app:menu.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Unlike Material's view, items show titles only, no icons, and setSelectedItemId checks the item
 * even when the listener returns false, since the listener's result is ignored here.
 */
public class BottomNavigationView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout row;
    private b_2 listener;

    public BottomNavigationView(Context c, AttributeSet a) {
        super(c, a);
        menu = new PopupMenu(c, this).getMenu();
        for (int i = 0; a != null && i < a.getAttributeCount(); i++) {
            if ("menu".equals(a.getAttributeName(i))) new MenuInflater(c).inflate(a.getAttributeResourceValue(i, 0), menu);
        }
        row = new LinearLayout(c);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView t = new TextView(c);
            t.setText(item.getTitle());
            t.setGravity(Gravity.CENTER);
            // The open page's item is blue, the others grey.
            t.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1565C0, 0xFF616161}));
            t.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            row.addView(t, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(b_2 l) {
        listener = l;
    }

    public Menu getMenu() {
        return menu;
    }

    // Checks the item, tells the listener and marks the item's text as selected.
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null) return;
        item.setChecked(true);
        if (listener != null) listener.a(item);
        for (int i = 0; i < menu.size(); i++) row.getChildAt(i).setSelected(menu.getItem(i) == item);
    }

    public interface b_2 {
        boolean a(MenuItem item);
    }
}
