/*
 * Handles a dialog button on the book screen: type 0 opens the reader and any other type starts a
 * download, and both hide the error view afterwards.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.obvobex.alkawnlib.BookView;

public final class BookDialogListener implements DialogInterface.OnClickListener {
    public final BookView book;
    public final int type;

    public BookDialogListener(BookView book, int type) {
        this.type = type;
        this.book = book;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The choice depends only on the type given at construction, not on which button was
        // pressed.
        switch (type) {
            case 0:
                book.openReader();
                book.errorView.setVisibility(View.GONE);
                break;
            default:
                book.downloadBook();
                book.errorView.setVisibility(View.GONE);
                break;
        }
    }
}
