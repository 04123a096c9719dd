// Stand-in for AndroidX FragmentPagerAdapter: each page is a fragment hosted in the manager's activity.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class e0_2 extends PagerAdapter {
    private final FragmentManager manager;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public e0_2(FragmentManager fm) {
        manager = fm;
    }

    public abstract Fragment a(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Returns the page's view where AndroidX returns the fragment, and never reuses or
        // detaches a fragment once made.
        Fragment f = a(position);
        f.activity = manager.host();
        f.activity.fragments.add(f);
        // Pages start hidden; setPrimaryItem marks the current one visible.
        f.setUserVisibleHint(false);
        f.onCreate(null);
        View v = f.onCreateView(LayoutInflater.from(f.activity), container, null);
        if (v != null) container.addView(v);
        f.onResume();
        pages.put(position, f);
        return v;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position) {
        for (int i = 0; i < pages.size(); i++) pages.valueAt(i).setUserVisibleHint(pages.keyAt(i) == position);
    }
}
