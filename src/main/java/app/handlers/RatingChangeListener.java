/*
 * Stores a changed rating on the book screen and reveals the review field and the add button so it
 * can be submitted.
 */
package app.handlers;

import android.view.View;
import android.widget.RatingBar;

import com.obvobex.alkawnlib.BookView;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final BookView book;

    public RatingChangeListener(BookView book) {
        this.book = book;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        book.reviewEdit.setVisibility(View.VISIBLE);
        book.addRatingButton.setVisibility(View.VISIBLE);
        book.ratingValue = rating;
    }
}
