/*
 * Retries loading book data at the position captured at construction when a dialog button is
 * pressed, then hides the error view.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.obvobex.alkawnlib.BookView;

public final class DialogPositionListener implements DialogInterface.OnClickListener {
    public final BookView book;
    public final int position;

    public DialogPositionListener(BookView book, int position) {
        this.book = book;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The load is requested before the error view is hidden.
        book.loadBookData(position);
        book.errorView.setVisibility(View.GONE);
    }
}
