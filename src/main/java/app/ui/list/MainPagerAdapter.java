/*
 * Supplies pages to a fragment pager: position 0 builds a new FavoritesFragment, position 1 builds
 * a new DownloadedFragment, and the caller sets the page count.
 */
package app.ui.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;

import app.library.DownloadedFragment;
import app.library.FavoritesFragment;

public final class MainPagerAdapter extends e0_2 {

    /**
     * Public and mutable, and not checked against the pages built below. Any position beyond 1
     * makes a return null.
     */
    public int count;

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Nullable
    @Override
    public Fragment a(int position) {
        // Each call creates a new fragment instance for its position.
        switch (position) {
            case 0:
                return new FavoritesFragment();
            case 1:
                return new DownloadedFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
