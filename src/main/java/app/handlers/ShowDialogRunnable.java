/*
 * Shows a ShareDialog over a book screen when run, unless that activity is finishing.
 */
package app.handlers;

import com.obvobex.alkawnlib.BookView;

public final class ShowDialogRunnable implements Runnable {
    public final BookView book;

    public ShowDialogRunnable(BookView book) {
        this.book = book;
    }

    @Override
    public final void run() {
        // Skipping a finishing activity avoids showing a dialog on a window that is being closed.
        if (!book.isFinishing()) {
            ShareDialog dialog = new ShareDialog(book);
            dialog.show();
        }
    }
}
