// Stand-in for AndroidX ViewPager: creates the pages within the offscreen limit and shows only the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final SparseArray<View> pages = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private int limit = 1;

    public ViewPager(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setAdapter(PagerAdapter a) {
        removeAllViews();
        pages.clear();
        adapter = a;
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int l) {
        limit = Math.max(l, 1);
        populate();
    }

    public void b(OnPageChangeListener l) {
        listeners.add(l);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An index out of range is ignored here; AndroidX clamps it to the first or last page and
        // selects that page.
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        current = item;
        populate();
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    private void populate() {
        if (adapter == null) return;
        int last = Math.min(adapter.getCount() - 1, current + limit);
        for (int i = Math.max(0, current - limit); i <= last; i++) {
            // Pages are only added here and are never destroyed when they fall outside the limit,
            // unlike AndroidX.
            if (pages.indexOfKey(i) < 0) pages.put(i, adapter.instantiateItem(this, i));
        }
        for (int i = 0; i < pages.size(); i++) {
            View v = pages.valueAt(i);
            if (v != null) v.setVisibility(pages.keyAt(i) == current ? VISIBLE : GONE);
        }
        adapter.setPrimaryItem(this, current);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int p, float o, int px);

        void onPageSelected(int p);

        void onPageScrollStateChanged(int s);
    }
}
