/*
 * Posts a user's review once a token result arrives, then updates the book screen from the
 * server's answer. The same object is both the success listener and the fetch callback, so the
 * request that onSuccess starts reports back to onResult. Both methods cast target to BookView,
 * whatever variant holds.
 */
package auth;

import android.view.View;
import android.widget.Toast;

import callbacks.BookFetchListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.obvobex.alkawnlib.BookView;

import network.BookFetcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Variant 4 (BookView): once the user's ID token is ready, sends the rating and review to
 * addReview.php; when it is stored the review is locked as an existing one is.
 */
public final class UserReloadListener implements OnSuccessListener, BookFetcher.Callback {
    public final Object target;
    public final int variant;

    public UserReloadListener(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void onSuccess(Object tokenResult) {
        BookView book = (BookView) target;
        JSONObject data = new JSONObject();
        // A JSONException here is swallowed, so the request still goes out with whatever keys were
        // put before the failure.
        try {
            data.put("bookID", book.bookId);
            data.put("userID", book.userId);
            data.put("rating", book.ratingValue);
            data.put("review", book.reviewEdit.getText().toString());
        } catch (JSONException e) {
            // ignored
        }
        new BookFetcher("addReview.php", data, this).execute();
    }

    @Override
    public void onResult(boolean success, String response) {
        BookView book = (BookView) target;
        // success only means a 2xx answer came back. The body is never read, so any such answer
        // counts as stored.
        if (success) {
            book.reviewEdit.setEnabled(false);
            book.reviewEdit.setVisibility(View.VISIBLE);
            book.userRatingBar.setIsIndicator(true);
            book.addRatingButton.setVisibility(View.GONE);
            Toast.makeText(book, "شكرا لك، تمت اضافة تقييمك", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(book, BookFetchListener.ERROR, Toast.LENGTH_SHORT).show();
        }
    }
}
