/*
 * Fills the book screen from the server's JSON reply and shows the downloaded state once a
 * download finishes. onResult always hides the loading view first. On success it parses the "book"
 * object into a Book, copies its fields into the screen's views, and rebuilds the similar-books
 * list when present. Parse errors and failed requests both show the error view, a non-cancelable
 * dialog and a toast.
 */
package app.handlers;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.BookAdapter;

import com.bumptech.glide.Glide;
import com.obvobex.alkawnlib.BookView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Book;
import network.BookFetcher;

public final class BookLoadCallback implements BookFetcher.Callback, e4.c_2 {
    public final BookView book;

    public BookLoadCallback(BookView book) {
        this.book = book;
    }

    @Override
    public final void onResult(boolean success, String response) {
        // This runs before the success check, so the spinner goes away on every outcome.
        book.loadingView.setVisibility(View.GONE);
        if (success) {
            try {
                // Each getInt, getString or getDouble below throws JSONException if its key is
                // missing. That jumps to the catch after any views already filled, and leaves
                // bookLoaded false.
                JSONObject jsonObject = new JSONObject(response);
                JSONObject bookJson = jsonObject.getJSONObject("book");
                book.book = new Book(bookJson.getInt("id"), bookJson.getString("title"), bookJson.getString("author"),
                        bookJson.getString("description"), bookJson.getInt("pagesNum"), bookJson.getString("category"),
                        bookJson.getString("image"), bookJson.getString("pdfUrl"), bookJson.getInt("ratingsNum"),
                        BigDecimal.valueOf(bookJson.getDouble("rating")).floatValue(),
                        BigDecimal.valueOf(bookJson.getDouble("pdfSize")).floatValue(), bookJson.getInt("downloads"));
                // bookId is kept in step with the parsed id because the favourites lookup below
                // uses it.
                book.bookId = book.book.getId();
                Glide.with(book.getApplicationContext()).load(book.book.getImageUrl()).into(book.coverImage);
                book.titleView.setText(book.book.getTitle());
                book.authorView.setText(book.book.getAuthor());
                book.sizeView.setText(book.book.getPdfSize());
                book.pagesView.setText(book.book.getPagesNum());
                book.categoryView.setText(book.book.getCategory());
                book.infoTextView.setText(book.book.getDescription());
                // A zero rating writes the fixed text "0.0" and leaves the star bar untouched; any
                // other value is written as String.valueOf of the float and also set on the stars.
                if (book.book.getRating() == 0f) {
                    book.ratingView.setText("0.0");
                    book.ratingTopView.setText("0.0");
                } else {
                    book.ratingView.setText(String.valueOf(book.book.getRating()));
                    book.ratingTopView.setText(String.valueOf(book.book.getRating()));
                    book.ratingStar.setRating(book.book.getRating());
                }
                if (book.book.getRatingsNum() == 0) {
                    book.ratingCountView.setText("لم يحسب بعد");
                    book.ratingCountTopView.setText("0 مراجعة");
                } else {
                    // The count is formatted with the device's default locale, so the digits
                    // follow that locale; for example 12 reviews puts 12 before the suffix.
                    book.ratingCountView.setText(String.format(Locale.getDefault(), "%d مراجعة", book.book.getRatingsNum()));
                    book.ratingCountTopView.setText(String.format(Locale.getDefault(), "%d مراجعة", book.book.getRatingsNum()));
                }
                if (bookJson.getBoolean("userReviewExist")) {
                    // org.json returns the text "null" for a JSON null, so that text is treated
                    // like an empty review and left out.
                    if (!TextUtils.isEmpty(bookJson.getString("userReview")) && !bookJson.getString("userReview").equals("null"))
                        book.reviewEdit.setText(bookJson.getString("userReview"));
                    // An existing review makes the form read-only: the text is locked, the user's
                    // bar only shows the rating, and the add button is hidden.
                    book.reviewEdit.setEnabled(false);
                    book.userRatingBar.setRating(BigDecimal.valueOf(bookJson.getDouble("userRating")).floatValue());
                    book.userRatingBar.setIsIndicator(true);
                    book.reviewEdit.setVisibility(View.VISIBLE);
                    book.addRatingButton.setVisibility(View.GONE);
                }
                // Downloads are looked up by book title, while favourites below are looked up by
                // id.
                if (book.isBookDownloaded(book.book.getTitle())) {
                    book.downloadText.setText("تم تحميل الكتاب");
                    book.downloadCheck.setVisibility(View.VISIBLE);
                }
                if (book.dbHelper.isFavorite(book.bookId))
                    book.favCheck.setVisibility(View.VISIBLE);
                // The similar list is optional. Its entries carry only id, title, author, image,
                // rating and downloads, with null or zero for the other constructor fields.
                if (jsonObject.has("similar")) {
                    JSONArray similarBooks = jsonObject.getJSONArray("similar");
                    // A fresh list replaces any earlier one, so a second response does not add to
                    // the previous suggestions.
                    book.items = new ArrayList<>();
                    for (int i = 0; i < similarBooks.length(); i++) {
                        JSONObject similar = similarBooks.getJSONObject(i);
                        Book b = new Book(similar.getInt("id"), similar.getString("title"), similar.getString("author"),
                                null, 0, null, similar.getString("image"), null, 0,
                                BigDecimal.valueOf(similar.getDouble("rating")).floatValue(), 0,
                                similar.getInt("downloads"));
                        book.items.add(b);
                        // The third argument true reverses the horizontal layout order.
                        book.suggestedList.setLayoutManager(new LinearLayoutManager(book, LinearLayoutManager.HORIZONTAL, true));
                        book.suggestedList.setHasFixedSize(true);
                        book.suggestedAdapter = new BookAdapter(book, book.items);
                        book.suggestedList.setAdapter(book.suggestedAdapter);
                        book.suggestedAdapter.notifyDataSetChanged();
                    }
                }
                // This is set only after every step above succeeds.
                book.bookLoaded = true;
            } catch (JSONException e) {
                book.errorView.setVisibility(View.VISIBLE);
                // The dialog is skipped while the activity is finishing, because a dialog cannot
                // be shown on a closing window. The toast below is still shown.
                if (!book.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(book).create();
                    dialog.setMessage("لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا");
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "الرجوع", new CloseDialogListener(book, 0));
                    // Neither back nor an outside tap can dismiss it, so the only way out is its
                    // single negative button.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                Toast.makeText(book, "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا", Toast.LENGTH_SHORT).show();
            }
        } else {
            book.errorView.setVisibility(View.VISIBLE);
            if (!book.isFinishing()) {
                AlertDialog dialog = new AlertDialog.Builder(book).create();
                dialog.setMessage("لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا");
                // On a failed request the button's DialogFinishListener with type 0 closes this
                // book screen.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "الرجوع", new DialogFinishListener(book, 0));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            Toast.makeText(book, "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The downloader's completion: the book is on disk now, shown as the "already downloaded"
     * branch above does.
     */
    @Override
    public final void a() {
        book.downloadText.setText("تم تحميل الكتاب");
        book.downloadCheck.setVisibility(View.VISIBLE);
    }
}
