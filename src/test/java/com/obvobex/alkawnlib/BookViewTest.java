/*
 * Tests the BookView screen against BookServer. Each test opens the screen with an int "id" extra
 * and checks the detail fields, the similar-books list, and the intents its buttons start. open
 * only launches the activity; loaded also waits until the book field is non-null, so tests that
 * need the fetched data use loaded. Other tests cover the share dialog, the offline dialog, failed
 * or malformed server answers, and a book with no ratings.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.handlers.BookLoadCallback;
import app.handlers.ShareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookViewTest extends AppTest {
    /**
     * Compared verbatim: it is the dialog message after a failed request and the toast after a
     * malformed answer.
     */
    static final String ERROR = "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا";

    static BookView open(int id) {
        return start(BookView.class, new Intent().putExtra("id", id));
    }

    static BookView loaded(int id) {
        BookView b = open(id);
        // The book field is set by the load callback on the main looper, so await keeps idling
        // until the callback has run.
        await(() -> b.book != null);
        return b;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string. Unlike
     * AppTest.shows it ignores visibility and returns the view, so the caller can click it.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && text(((TextView) v)).equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void showsDetailsSimilarBooksAndOpensItsLinks() {
        // Book 4 as BookServer serves it; every asserted value below is that server's data for
        // this id.
        BookView b = loaded(4);
        assertEquals("مقدمة ابن خلدون", text(b.titleView));
        assertEquals("تاريخ وجغرافيا", text(b.categoryView));
        assertEquals("640", text(b.pagesView));
        assertEquals("6.2", text(b.sizeView));
        assertEquals("4.8", text(b.ratingTopView));
        assertEquals("4.8", text(b.ratingView));
        assertEquals("4 مراجعة", text(b.ratingCountView));
        assertEquals(View.GONE, b.loadingView.getVisibility());
        // Exactly one similar book is expected for book 4.
        assertEquals(1, b.suggestedList.getChildCount());
        assertEquals("رحلة ابن بطوطة", HomeBooksTest.title(b.suggestedList, 0));
        b.moreInfoLayout.performClick();
        // next pops the started intent, so each click is checked right after it, before the next
        // click.
        Intent more = next(b);
        assertEquals(MoreInfo.class.getName(), more.getComponent().getClassName());
        // MoreInfo receives the same text that infoTextView shows.
        assertEquals(text(b.infoTextView), more.getStringExtra("text"));
        b.ratingLayout.performClick();
        Intent reviews = next(b);
        assertEquals(Reviews.class.getName(), reviews.getComponent().getClassName());
        assertEquals(4, reviews.getIntExtra("id", 0));
        b.shareButton.performClick();
        String share = next(b).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(share.contains("مقدمة ابن خلدون") && share.contains("id=com.obvobex.alkawnlib"));
        byText(b.getWindow().getDecorView(), "الإبلاغ عن مشكلة").performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does;
        // message/rfc822 is the MIME type of an email.
        Intent mail = next(b).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void shareDialogShowsOnFirstOpenUntilShared() {
        BookView b = open(2);
        // Only idle, not loaded: the dialog must show right after launch, whether or not the book
        // has arrived.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareDialog && d.isShowing());
        d.findViewById(R.id.btn_yes).performClick();
        // The yes button also starts a wrapped intent whose text carries the app's store id, and
        // it closes the dialog.
        Intent shared = next(b).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.obvobex.alkawnlib"));
        assertTrue(!d.isShowing());
        // Opening the book again shows no new dialog, so the latest dialog is still the first one;
        // the shared state outlives the first activity.
        open(2);
        idle();
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineDialogLeavesOrRetries() {
        // Saved so the network can be restored before the retry.
        NetworkInfo net = network();
        offline();
        BookView b = open(4);
        // Offline is detected during setup, so the error view, toast and dialog can be checked
        // without awaiting.
        assertEquals(View.VISIBLE, b.errorView.getVisibility());
        assertEquals("يرجى الاتصال بالانترنت", toast());
        // Same offline message text as ViewAllTest.OFFLINE.
        assertEquals(ViewAllTest.OFFLINE, shadowOf(dialog()).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(b.isFinishing());
        // A fresh screen gets its own offline dialog; the network comes back before the positive
        // button, so the retry that button starts can load.
        BookView c = open(4);
        network(net);
        press(AlertDialog.BUTTON_POSITIVE);
        // The error view hides at once on retry; the title then arrives asynchronously.
        assertEquals(View.GONE, c.errorView.getVisibility());
        await(() -> text(c.titleView).equals("مقدمة ابن خلدون"));
    }

    @Test
    public void failingOrMalformedAnswerShowsErrorDialogThatLeaves() {
        // Id 999 drives the failing-request case: the error view shows, loading hides, and the
        // dialog carries ERROR.
        BookView b = open(999);
        await(() -> b.errorView.getVisibility() == View.VISIBLE);
        assertEquals(ERROR, shadowOf(dialog()).getMessage().toString());
        assertEquals(View.GONE, b.loadingView.getVisibility());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(b.isFinishing());
        BookView c = loaded(5);
        // Calls the callback directly with a book object that holds only an id; even on a screen
        // that already loaded, this must bring back the error view and toast.
        new BookLoadCallback(c).onResult(true, "{\"book\":{\"id\":5}}");
        assertEquals(View.VISIBLE, c.errorView.getVisibility());
        assertEquals(ERROR, toast());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(c.isFinishing());
    }

    @Test
    public void unratedBookShowsZeroRatingAndNotYetCounted() {
        // Book 3 is the unrated case: both rating views read 0.0, the lower count view shows a
        // placeholder text, and the top count starts with 0.
        BookView b = loaded(3);
        assertEquals("0.0", text(b.ratingView));
        assertEquals("0.0", text(b.ratingTopView));
        assertEquals("لم يحسب بعد", text(b.ratingCountView));
        assertEquals("0 مراجعة", text(b.ratingCountTopView));
    }
}
