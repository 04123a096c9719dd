/*
 * Robolectric test of SectionsFragment hosted on the main screen through HomeBooksTest.host. The
 * fragment is marked visible before its view exists, and the grid must still be filled, with 31
 * rows. Tapping a row must open ViewAll for that section. The grid must also be filled again when
 * the fragment builds a new view.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import books.ui.SectionsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SectionsTest extends AppTest {

    @Test
    public void gridShowsThirtyOneSectionsAndOpensTheTappedOne() {
        SectionsFragment s = new SectionsFragment();
        // The pager may mark a page visible before its view exists.
        s.setUserVisibleHint(true);
        MainScreen m = HomeBooksTest.host(s);
        assertEquals(31, s.sectionsRecycler.getChildCount());
        // Row 12 is tapped and the intent carries booksCatRef 12, so a section's reference equals
        // its position in the grid for this entry.
        View row = s.sectionsRecycler.getChildAt(12);
        assertEquals("تاريخ وجغرافيا", ((TextView) row.findViewById(R.id.section_name_tv)).getText().toString());
        row.findViewById(R.id.item_layout).performClick();
        Intent i = next(m);
        assertEquals(ViewAll.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("isCat", false));
        assertEquals(12, i.getIntExtra("booksCatRef", 0));
        assertEquals("تاريخ وجغرافيا", i.getStringExtra("name"));

        // A new view of the visible page gets the grid too.
        s.onCreateView(LayoutInflater.from(m), null, null);
        assertEquals(31, s.sectionsRecycler.getChildCount());
    }
}
