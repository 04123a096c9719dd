/*
 * Handles a book-screen dialog button: type 0 runs the login check again and hides the error view,
 * and any other type closes the screen.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.obvobex.alkawnlib.BookView;

public final class BookRetryDialogListener implements DialogInterface.OnClickListener {
    public final BookView book;
    public final int type;

    public BookRetryDialogListener(BookView book, int type) {
        this.type = type;
        this.book = book;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button pressed does not matter; only the type given at construction selects the
        // branch.
        switch (type) {
            case 0:
                book.ensureLoggedIn();
                book.errorView.setVisibility(View.GONE);
                break;
            default:
                book.finish();
                break;
        }
    }
}
