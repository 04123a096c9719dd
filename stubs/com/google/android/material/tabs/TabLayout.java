// Stand-in for Material's TabLayout: one text tab per ViewPager page; tapping a tab selects its page, a page change selects its tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Material's TabLayout, tabs start with no text rather than the adapter's page titles and
 * do not follow later adapter changes. A null pager or adapter throws, and each setup adds another
 * page listener to the pager.
 */
public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();

    public TabLayout(Context c, AttributeSet a) {
        super(c, a);
        strip = new LinearLayout(c);
        setFillViewport(true);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Call after the pager has its adapter: the tabs follow the adapter's page count.
    public void setupWithViewPager(ViewPager pager) {
        strip.removeAllViews();
        tabs.clear();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Tab tab = new Tab(new TextView(getContext()));
            int page = i;
            tab.view.setGravity(Gravity.CENTER);
            // The open page's tab is blue, the others grey.
            tab.view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1565C0, 0xFF616161}));
            tab.view.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
        pager.b(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float o, int px) {
            }

            @Override
            public void onPageSelected(int p) {
                select(p);
            }

            @Override
            public void onPageScrollStateChanged(int s) {
            }
        });
    }

    public Tab getTabAt(int i) {
        return i >= 0 && i < tabs.size() ? tabs.get(i) : null;
    }

    private void select(int p) {
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).view.setSelected(i == p);
    }

    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence t) {
            view.setText(t);
            return this;
        }
    }
}
