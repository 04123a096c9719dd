/*
 * Supplies pages to a fragment pager: position 0 builds a new SectionsFragment, position 1 builds
 * a new HomeBooksFragment, and the page count is whatever the caller passes in.
 */
package app.ui.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;

import books.ui.HomeBooksFragment;
import books.ui.SectionsFragment;

public final class HomePagerAdapter extends e0_2 {

    /**
     * Not checked against the two pages that a builds, so any position of 2 or more gets null.
     */
    public int count;

    public HomePagerAdapter(@NonNull FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Nullable
    @Override
    public Fragment a(int position) {
        switch (position) {
            case 0:
                return new SectionsFragment();
            case 1:
                return new HomeBooksFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
