/*
 * Tests downloads end to end. BookView's download button writes the book as a PDF into the app's
 * external Downloads folder and marks it downloaded. DownloadedFragment lists that folder newest
 * first, with read and delete actions. pdf() plants small files with chosen modification times so
 * the order can be asserted. The fragment is hosted in a MainScreen from HomeBooksTest.host.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.library.DownloadedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadsTest extends AppTest {

    static File downloads() {
        // The folder the download test checks for the written file, and the one the list test
        // fills.
        return RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    static File pdf(String name, long time) throws IOException {
        File f = new File(downloads(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes only the PDF header bytes, which is enough for a non-empty .pdf file.
            out.write("%PDF-1.4".getBytes());
        }
        // setLastModified can return false; asserting it keeps the newest-first check meaningful.
        assertTrue(f.setLastModified(time));
        return f;
    }

    @Test
    public void downloadWritesTheBookAndMarksItDownloaded() {
        BookView b = BookViewTest.loaded(4);
        b.downloadButton.performClick();
        await(() -> b.downloadCheck.getVisibility() == View.VISIBLE);
        assertEquals("تم تحميل الكتاب", b.downloadText.getText().toString());
        // The file is named after the book title with .pdf appended.
        assertTrue(new File(downloads(), "مقدمة ابن خلدون.pdf").length() > 0);
        // A second tap does not download again; it only shows the already-downloaded toast.
        b.downloadButton.performClick();
        assertEquals("تم تحميل الكتاب مسبقا", toast());
        // A new BookView for the same id shows the check mark, so the downloaded state comes from
        // stored data, not from the old activity.
        assertEquals(View.VISIBLE, BookViewTest.loaded(4).downloadCheck.getVisibility());
    }

    @Test
    public void listShowsNewestFirstReadsAndDeletesAfterConfirmation() throws IOException {
        // Times are in ms since the epoch: b.pdf at 2,000,000,000 is newer than a.pdf at
        // 1,000,000,000, so b.pdf must be row 0.
        pdf("a.pdf", 1_000_000_000L);
        File newest = pdf("b.pdf", 2_000_000_000L);
        DownloadedFragment f = new DownloadedFragment();
        MainScreen m = HomeBooksTest.host(f);
        View row = f.recyclerView.getChildAt(0);
        // The row title is the file name without its .pdf extension.
        assertEquals("b", ((TextView) row.findViewById(R.id.title_downloaded)).getText().toString());
        row.findViewById(R.id.readBtn).performClick();
        Intent read = next(m);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(read.getBooleanExtra("isFromApp", false));
        assertEquals(Uri.fromFile(newest).toString(), read.getStringExtra("uri"));
        row.findViewById(R.id.dltBtn).performClick();
        AlertDialog d = dialog();
        assertEquals("هل انت متأكد؟", shadowOf(d).getTitle().toString());
        // Confirming removes the file from disk, and the list shrinks from 2 rows to 1.
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(newest.exists());
        assertEquals(1, f.recyclerView.getChildCount());
    }
}
