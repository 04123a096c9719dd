/*
 * Robolectric tests of ViewAll, the full list of one book list or one section. The screen is
 * opened with "booksCat" and, for sections, "isCat" and "booksCatRef". Each open also advances the
 * main looper by two seconds. Tests check the rows shown, tapping a row and the back control. They
 * also check the offline dialog and the error dialog that follows a failing answer. In both
 * dialogs the positive button retries the request and the negative button finishes the screen.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import callbacks.BookFetchListener;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewAllTest extends AppTest {
    static final String OFFLINE = "المرجو التأكد من الانترنت واعادة المحاولة";

    /**
     * Moving the main looper clock two seconds ahead runs anything the screen posts with a delay
     * of up to that long before the test inspects it.
     */
    static ViewAll open(Intent i) {
        ViewAll v = start(ViewAll.class, i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return v;
    }

    @Test
    public void listsTheBooksOfAListAndOfASection() {
        ViewAll v = open(new Intent().putExtra("booksCat", "topRated").putExtra("name", "الكتب الأعلى تقييما"));
        await(() -> v.rv.getChildCount() == 10);
        assertEquals("الكتب الأعلى تقييما", v.contentTitle.getText().toString());
        assertEquals("العادات الصغيرة", HomeBooksTest.title(v.rv, 0));
        assertEquals(View.GONE, v.loadingView.getVisibility());
        // A section is requested by its name plus reference 12 with isCat set, and returns two
        // books.
        ViewAll s = open(new Intent().putExtra("booksCat", "تاريخ وجغرافيا").putExtra("booksCatRef", 12).putExtra("isCat", true));
        await(() -> s.rv.getChildCount() == 2);
        assertEquals("رحلة ابن بطوطة", HomeBooksTest.title(s.rv, 0));
        s.rv.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        assertEquals(4, next(s).getIntExtra("id", 0));
        s.findViewById(R.id.back_all).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void offlineDialogRetriesAndGoesBack() {
        NetworkInfo net = network();
        offline();
        ViewAll v = open(new Intent().putExtra("booksCat", "recent"));
        assertEquals(View.VISIBLE, v.errorView.getVisibility());
        assertEquals("يرجى الاتصال بالانترنت", toast());
        AlertDialog d = dialog();
        assertEquals(OFFLINE, shadowOf(d).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(v.isFinishing());
        // The second screen is opened while still offline, so it shows the dialog; the network is
        // restored before pressing retry, and the retry loads ten rows.
        ViewAll w = open(new Intent().putExtra("booksCat", "recent"));
        network(net);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, w.errorView.getVisibility());
        await(() -> w.rv.getChildCount() == 10);
    }

    @Test
    public void failingAnswerShowsErrorDialogThatRetriesOrLeaves() {
        ViewAll v = open(new Intent().putExtra("booksCat", "nope"));
        await(() -> v.errorView.getVisibility() == View.VISIBLE);
        AlertDialog d = dialog();
        assertEquals(BookFetchListener.ERROR, shadowOf(d).getMessage().toString());
        assertEquals(View.GONE, v.loadingView.getVisibility());
        assertEquals(BookFetchListener.ERROR, toast());
        // Retrying the failing "nope" category fails again, so a new dialog replaces d; its
        // negative button then leaves.
        press(AlertDialog.BUTTON_POSITIVE);
        await(() -> dialog() != d);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(v.isFinishing());
    }
}
