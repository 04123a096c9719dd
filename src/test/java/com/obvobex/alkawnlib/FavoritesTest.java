/*
 * Tests favorites. BookView's favorite button toggles a book in and out of the favorites store.
 * FavoritesFragment, hosted in a MainScreen, lists those books, opens one from its cover, and
 * deletes one after a confirmation dialog.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.library.FavoritesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppTest {

    /**
     * Reads the RecyclerView's laid-out child, so only rows already bound can be read.
     */
    static String favTitle(FavoritesFragment f, int row) {
        return ((TextView) f.recyclerView.getChildAt(row).findViewById(R.id.title_fav)).getText().toString();
    }

    @Test
    public void bookTogglesFavoriteAndTheListOpensAndDeletesIt() {
        BookView b = BookViewTest.loaded(4);
        // Each tap flips the state: the first adds the book with a toast naming it, the second
        // removes it, and isFavorite confirms the removal reached storage.
        b.favButton.performClick();
        assertEquals(View.VISIBLE, b.favCheck.getVisibility());
        assertEquals("تمت اضافة كتاب مقدمة ابن خلدون", toast());
        b.favButton.performClick();
        assertEquals(View.GONE, b.favCheck.getVisibility());
        assertEquals("تم حذف مقدمة ابن خلدون", toast());
        assertFalse(b.dbHelper.isFavorite(4));
        // Book 4 is added back and then book 2, leaving two favorites.
        b.favButton.performClick();
        BookViewTest.loaded(2).favButton.performClick();

        FavoritesFragment f = new FavoritesFragment();
        MainScreen m = HomeBooksTest.host(f);
        assertEquals(2, f.recyclerView.getChildCount());
        // Book 4, added first, sits in row 1, so the later-added book 2 is on top.
        assertEquals("مقدمة ابن خلدون", favTitle(f, 1));
        View row = f.recyclerView.getChildAt(1);
        // Tapping the cover starts a screen with id 4.
        row.findViewById(R.id.image_book_fav).performClick();
        assertEquals(4, next(m).getIntExtra("id", 0));
        row.findViewById(R.id.delete_fav).performClick();
        AlertDialog d = dialog();
        assertEquals("هل انت متأكد من حذف هذا الكتاب؟", shadowOf(d).getTitle().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, f.recyclerView.getChildCount());
        // After book 4 is deleted, only book 2's row remains.
        assertEquals("البخلاء", favTitle(f, 0));
    }
}
