/*
 * Checks list-adapter rendering under Robolectric: how many rows BookAdapter produces and how each
 * adapter shows zero and non-zero ratings and download counts. Helpers build books, attach an
 * adapter to a fresh RecyclerView and read one row's TextView.
 */
package com.obvobex.alkawnlib;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.Book;
import app.ui.list.AllBooksAdapter;
import app.ui.list.BookAdapter;
import app.ui.list.FavoritesAdapter;

import static org.junit.Assert.assertEquals;

public class AdapterRulesTest extends AppTest {

    static List<Book> books(int n) {
        List<Book> l = new ArrayList<>();
        // Even indexes get rating 0 and 0 downloads, odd ones 4.5 and 7; for i = 1, 1 % 2 is 1,
        // giving 4.5f and 7.
        for (int i = 0; i < n; i++) l.add(new Book(i, "b" + i, "a", null, 0, "c", null, null, 0, i % 2 * 4.5f, 0f, i % 2 * 7));
        return l;
    }

    static RecyclerView list(RecyclerView.Adapter a) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        rv.setAdapter(a);
        return rv;
    }

    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void bookAdapterShowsAtMostTwentyRows() {
        // Twenty-five books yield twenty rows, so BookAdapter caps its rows at 20.
        assertEquals(20, list(new BookAdapter(RuntimeEnvironment.getApplication(), books(25))).getChildCount());
    }

    @Test
    public void zeroRatingAndDownloadsKeepPlaceholders() {
        Context c = RuntimeEnvironment.getApplication();
        for (RecyclerView rv : new RecyclerView[]{list(new BookAdapter(c, books(2))), list(new AllBooksAdapter(c, books(2)))}) {
            assertEquals("0.0", text(rv, 0, R.id.rating_b));
            assertEquals("0", text(rv, 0, R.id.downloads_b));
            assertEquals("4.5", text(rv, 1, R.id.rating_b));
            assertEquals("7", text(rv, 1, R.id.downloads_b));
        }
        RecyclerView fav = list(new FavoritesAdapter(c, books(2)));
        // Only FavoritesAdapter replaces a zero rating with placeholder text; the other two
        // adapters show "0.0".
        assertEquals("لم يحسب بعد", text(fav, 0, R.id.rating_fav));
        assertEquals("4.5", text(fav, 1, R.id.rating_fav));
    }
}
