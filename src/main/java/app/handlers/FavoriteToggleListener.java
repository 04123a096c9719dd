/*
 * Handles clicks on the book detail screen. Action 0 closes the screen, and any other action
 * toggles the shown book in the favorites table. The toggle asks the screen's database helper
 * whether the book id is already a favorite. It then inserts a row or deletes it, shows or hides
 * the check mark to match, and shows a toast naming the book.
 */
package app.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.obvobex.alkawnlib.BookView;

public final class FavoriteToggleListener implements View.OnClickListener
{
    public final int action;
    public final BookView bookView;

    public FavoriteToggleListener(BookView bookView, int action)
    {
        this.action = action;
        this.bookView = bookView;
    }

    @Override
    public void onClick(View v)
    {
        // Action 0 is a plain close. Every other value takes the favorite toggle.
        switch (action)
        {
            case 0:
                bookView.finish();
                break;
            default:
                // Favorites change only while bookLoaded is true; otherwise only a try-later
                // message is shown.
                if (bookView.bookLoaded)
                {
                    // Membership is decided by book id alone, so one click adds a book and the
                    // next click on the same book removes it.
                    if (!bookView.dbHelper.isFavorite(bookView.book.getId()))
                    {
                        int bookId = bookView.book.getId();
                        String title = bookView.book.getTitle();
                        String author = bookView.book.getAuthor();
                        String category = bookView.book.getCategory();
                        String imageUrl = bookView.book.getImageUrl();
                        float rating = bookView.book.getRating();
                        int downloads = bookView.book.getDownloads();

                        // Seven Book fields are copied into matching columns of one new favorites
                        // row.
                        SQLiteDatabase db =
                                bookView.dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();

                        values.put("bookID", bookId);
                        values.put("bookTitle", title);
                        values.put("bookAuthor", author);
                        values.put("bookCategory", category);
                        values.put("bookImage", imageUrl);
                        values.put("bookRating", rating);
                        values.put("bookDownloads", downloads);

                        db.insert("favorites", null, values);
                        // The writable handle is opened for this single insert and closed right
                        // after it.
                        db.close();

                        // The check mark's visibility follows the favorite state just written:
                        // shown after adding, hidden after removing.
                        bookView.favCheck.setVisibility(View.VISIBLE);

                        Toast.makeText(bookView, "تمت اضافة كتاب "
                                + bookView.book.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Removal goes through the helper using the same id that the membership
                        // check used.
                        bookView.dbHelper.deleteFavorite(bookView.book.getId());
                        bookView.favCheck.setVisibility(View.GONE);

                        Toast.makeText(bookView, "تم حذف "
                                + bookView.book.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    String msg = "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا";

                    Toast.makeText(bookView, msg, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
