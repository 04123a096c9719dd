/*
 * Robolectric tests of the main screen's pages, driven through MainScreenTest.host. They click the
 * chat rules control, the drawer button, the search box and the tab strips of the home and library
 * pagers. Each test then checks the intent that was started or the text the pager currently shows.
 * Opening the search box and the rules control only start intents, which next reads back. The tab
 * checks depend on each click switching the pager page at once, with no idling in between.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PagesTest extends AppTest {

    /**
     * Takes the first child of the container with the given id; the tests treat that child's
     * children as the clickable tabs, in order.
     */
    static ViewGroup tabs(MainScreen m, int id) {
        return (ViewGroup) ((ViewGroup) m.findViewById(id)).getChildAt(0);
    }

    @Test
    public void chatControlOpensChatRules() {
        MainScreen m = MainScreenTest.host();
        m.findViewById(R.id.chat_rules_btn).performClick();
        // The rules screen gets its title and the full rules text as extras, so the assertions
        // read both from the intent.
        Intent rules = next(m);
        assertEquals(com.obvobex.alkawnlib.View.class.getName(), rules.getComponent().getClassName());
        assertEquals("شروط الدردشة", rules.getStringExtra("title"));
        assertEquals(m.getString(R.string.chat_rules), rules.getStringExtra("text"));
    }

    @Test
    public void libraryPageShowsFavoritesAndDownloadsTabs() {
        MainScreen m = MainScreenTest.host();
        ViewGroup strip = tabs(m, R.id.lib_tabs);
        assertEquals("المفضلة", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("المحملة", ((TextView) strip.getChildAt(1)).getText().toString());
        ViewPager pager = m.findViewById(R.id.lib_pager);
        assertTrue(shows(pager, "لا توجد كتب في المفضلة بعد"));
        strip.getChildAt(1).performClick();
        // Clicking the second tab moves the pager to item 1, and only the downloads page's empty
        // message is visible afterwards.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows(pager, "لا توجد كتب محملة بعد"));
        assertFalse(shows(pager, "لا توجد كتب في المفضلة بعد"));
    }

    @Test
    public void mainPageDrawerButtonSearchBoxAndTabs() {
        MainScreen m = MainScreenTest.host();
        m.findViewById(R.id.menu_btn).performClick();
        assertEquals(View.VISIBLE, m.navigationView.getVisibility());

        ((SearchView) m.findViewById(R.id.main_search)).setQuery("java", true);
        Intent search = next(m);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("java", search.getStringExtra("search"));

        ViewPager pager = m.findViewById(R.id.home_pager);
        // The home pager opens on item 1, not on the first tab.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows(pager, "الأكثر تحميلاً"));
        ViewGroup sections = m.findViewById(R.id.sections_rv);
        assertFalse(shows(pager, "كتب أخرى"));
        tabs(m, R.id.home_tabs).getChildAt(0).performClick();
        // Switching to tab 0 shows the sections grid, which has 31 rows once that page is shown.
        assertEquals(31, sections.getChildCount());
        assertTrue(shows(pager, "كتب أخرى"));
        assertFalse(shows(pager, "الأكثر تحميلاً"));
        tabs(m, R.id.home_tabs).getChildAt(1).performClick();
        assertTrue(shows(pager, "الأكثر تحميلاً"));
    }
}
