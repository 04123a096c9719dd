/*
 * Robolectric tests of SearchActivity. Each test starts from the first search sent through the
 * "search" extra, then checks the results list, the loading and error views, and the dialogs.
 * Network state is switched with the AppTest helpers. The offline dialog's positive button retries
 * the search, and its negative button finishes the activity. The error dialog comes from a failing
 * answer, forced by searching for null.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import callbacks.BookFetchListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    // Stops at the package check after the first search was sent.
    static SearchActivity search(String query) {
        return stoppedAtCheck(SearchActivity.class, new Intent().putExtra("search", query), s -> s.resultsList);
    }

    @Test
    public void firstSearchShowsResultsTapOpensBookAndClearingHidesList() {
        SearchActivity s = search("java");
        await(() -> s.resultsAdapter != null);
        assertEquals(View.GONE, s.loadingView.getVisibility());
        assertEquals(1, s.resultsList.getChildCount());
        View row = s.resultsList.getChildAt(0);
        assertTrue(shows(row, "مدخل إلى البرمجة بلغة Java"));
        row.findViewById(R.id.image_book_fav).performClick();
        Intent open = next(s);
        assertEquals(BookView.class.getName(), open.getComponent().getClassName());
        assertEquals(9, open.getIntExtra("id", 0));
        ((TextView) ((ViewGroup) s.searchView).getChildAt(0)).setText("");
        assertEquals(View.GONE, s.resultsList.getVisibility());
    }

    @Test
    public void offlineDialogRetriesOnceOnlineAndBackFinishes() {
        NetworkInfo connected = network();
        offline();
        SearchActivity s = search("الجاحظ");
        assertEquals(View.VISIBLE, s.errorView.getVisibility());
        assertEquals("يرجى الاتصال بالانترنت", toast());
        // The connection is restored before the retry is pressed, so the retried search succeeds
        // and the error view is hidden.
        network(connected);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, s.errorView.getVisibility());
        await(() -> s.resultsAdapter != null);
        assertTrue(shows(s.resultsList.getChildAt(0), "البخلاء"));
        // A later search while offline shows the dialog again; choosing its negative button leaves
        // the screen.
        offline();
        s.searchBooks("java");
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(s.isFinishing());
    }

    @Test
    public void failingAnswerShowsErrorDialogThatLeaves() {
        SearchActivity s = search("java");
        await(() -> s.resultsAdapter != null);
        // Searching for null makes the request fail, which must show both the ERROR toast and a
        // dialog carrying the same text.
        s.searchBooks(null);
        await(() -> BookFetchListener.ERROR.equals(toast()));
        assertEquals(View.VISIBLE, s.errorView.getVisibility());
        assertEquals(View.GONE, s.loadingView.getVisibility());
        assertEquals(BookFetchListener.ERROR, shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(s.isFinishing());
    }
}
