// Stand-in for AndroidX PagerAdapter: the pager asks it for a page's view and tells it the current page.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    // Adds the page's view to the container and returns it.
    public abstract View instantiateItem(ViewGroup container, int position);

    public void setPrimaryItem(ViewGroup container, int position) {
    }
}
