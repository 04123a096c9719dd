/*
 * Builds the home page. The menu button goes to a navigation listener, and a submitted search
 * query starts SearchActivity with the query in the "search" extra. A two-page pager is tied to
 * tabs labeled in Arabic.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.handlers.NavigationClickListener;
import app.ui.list.HomePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.obvobex.alkawnlib.R;
import com.obvobex.alkawnlib.SearchActivity;

/**
 * MainScreen's page 2: the drawer button, the search box and the sections and home tabs. It opens
 * on the home lists, so SectionsFragment only becomes visible once its view exists.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        root.findViewById(R.id.menu_btn).setOnClickListener(new NavigationClickListener(this, 5));
        ((SearchView) root.findViewById(R.id.main_search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Typing does nothing; only a submitted query starts a search.
            @Override
            public void a(String newText) {
            }

            @Override
            public void b(String query) {
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("search", query));
            }
        });
        ViewPager pager = root.findViewById(R.id.home_pager);
        pager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), 2));
        // Page 1 holds the home lists, so the screen opens there rather than on the sections at
        // page 0.
        pager.setCurrentItem(1);
        TabLayout tabs = root.findViewById(R.id.home_tabs);
        tabs.setupWithViewPager(pager);
        // The tab texts are set after setupWithViewPager, which builds the tabs from the pager and
        // would replace labels set earlier.
        tabs.getTabAt(0).setText("الأقسام");
        tabs.getTabAt(1).setText("الرئيسية");
        return root;
    }
}
