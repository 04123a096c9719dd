/*
 * Builds the library page: a pager of two child pages tied to tabs labeled favourites and
 * downloads. The pager is kept in a field that is set anew each time the view is created.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.list.MainPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.obvobex.alkawnlib.R;

/**
 * MainScreen's page 1, the library: favourites on tab 0 and downloads on tab 1.
 */
public class SecondFragment extends Fragment {
    /**
     * Null until onCreateView runs, and replaced whenever the view is recreated.
     */
    public ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_second, container, false);
        pager = root.findViewById(R.id.lib_pager);
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), 2));
        TabLayout tabs = root.findViewById(R.id.lib_tabs);
        tabs.setupWithViewPager(pager);
        // The labels go on after setupWithViewPager has built the tabs.
        tabs.getTabAt(0).setText("المفضلة");
        tabs.getTabAt(1).setText("المحملة");
        return root;
    }
}
