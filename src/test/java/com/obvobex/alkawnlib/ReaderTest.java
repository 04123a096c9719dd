/*
 * Robolectric tests of ReadActivity, the PDF reader. They open books from an online URL, from an
 * in-app file extra or from a VIEW intent. The reader keeps two kinds of state in default shared
 * preferences: the last page under "lastPage" plus the source string, and a night-mode flag per
 * source. Tests write or clear this state and then start a fresh activity to see it restored. The
 * back-press test moves the stored press time by hand instead of waiting for real time to pass.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tasks.PageSaveTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReaderTest extends AppTest {
    static final String URL = "http://localhost:8765/pdf/sample1.pdf";

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static Intent fromApp(String uri) {
        return new Intent().putExtra("isFromApp", true).putExtra("uri", uri);
    }

    /**
     * Reloads the current file with the wanted page written into field f of the configurator, so
     * getCurrentPage reports that page before a save is triggered.
     */
    static void turnTo(ReadActivity r, int page) {
        PDFView.Configurator c = r.pdfView.fromUri(r.fileUri);
        c.f = page;
        c.load();
    }

    @Test
    public void readsOnlineBookFromItsSavedPage() {
        // The key is "lastPage" joined to the exact URL, so the reader must use the same string to
        // find page 3 when it opens the online book.
        prefs().edit().putInt("lastPage" + URL, 3).commit();
        ReadActivity r = start(ReadActivity.class, new Intent().putExtra("isOnline", true).putExtra("url", URL));
        await(() -> r.progressBar.getVisibility() == View.GONE);
        assertEquals(3, r.pdfView.getCurrentPage());
    }

    @Test
    public void nightModeTogglesAndIsKeptPerSource() {
        Intent a = fromApp("file:///sdcard/a.pdf");
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class, a).setup();
        c.get().findViewById(R.id.night_btn).performClick();
        assertTrue(c.get().isNight);
        c.pause().stop().destroy();
        ReadActivity again = start(ReadActivity.class, a);
        assertTrue(again.isNight);
        // A different file starts in day mode, so the flag is stored per source and not globally.
        assertFalse(start(ReadActivity.class, fromApp("file:///sdcard/b.pdf")).isNight);
        again.findViewById(R.id.night_btn).performClick();
        assertFalse(again.isNight);
    }

    @Test
    public void savedPageIsStoredAnnouncedAndReopenedFromAViewIntent() {
        Uri uri = Uri.parse("file:///sdcard/c.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class, view).setup();
        ReadActivity r = c.get();
        assertEquals(uri, r.fileUri);
        turnTo(r, 6);
        r.findViewById(R.id.saveBk).performClick();
        // The toast shows 7 while the stored page index is 6, so the saved message counts pages
        // from one and the preference from zero.
        assertEquals("تم حفظ الصفحة 7", toast());
        assertEquals(6, prefs().getInt("lastPage" + uri, -1));
        turnTo(r, 9);
        // Running PageSaveTask directly after moving to page 9 must overwrite the stored 6 with 9
        // once the main looper is idle.
        new PageSaveTask(r, 3).run();
        idle();
        assertEquals(9, prefs().getInt("lastPage" + uri, -1));
        c.pause().stop().destroy();
        assertEquals(9, start(ReadActivity.class, view).pdfView.getCurrentPage());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesOnceOnlyWarns() {
        ReadActivity r = start(ReadActivity.class, fromApp("file:///sdcard/d.pdf"));
        r.onBackPressed();
        assertEquals("إظغط مرتين للخروج من الكتاب", toast());
        assertFalse(r.isFinishing());
        // Moving the recorded press 2500 ms into the past makes the next press count as a first
        // press again, so it only warns; the press right after it finishes the activity.
        r.lastBackPressTime -= 2500;
        r.onBackPressed();
        assertFalse(r.isFinishing());
        r.onBackPressed();
        assertTrue(r.isFinishing());
    }
}
