package app.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.obvobex.alkawnlib.BookView;

/**
 * Action 0 closes the book screen; any other value adds the current book to favorites or removes
 * it.
 */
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
        switch (action)
        {
            case 0:
                BookView view = bookView;
                view.finish();
                break;
            default:
                BookView booksView = bookView;

                // Favorites change only while pendingDownload is true; otherwise only a try-later
                // message is shown.
                if (booksView.pendingDownload)
                {
                    // Favorites are matched by book id: an unknown id is inserted, a known one is
                    // removed.
                    if (!booksView.adapterHelper.isFavorite(booksView.book.getId()))
                    {
                        int bookId = booksView.book.getId();
                        String title = booksView.book.getTitle();
                        String author = booksView.book.getAuthor();
                        String category = booksView.book.getCategory();
                        String imageUrl = booksView.book.getImageUrl();
                        float rating = booksView.book.getRating();
                        int downloads = booksView.book.getDownloads();

                        // These column names must match the favorites table. The database is
                        // closed right after this single insert.
                        SQLiteDatabase db =
                                booksView.adapterHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();

                        values.put("bookID", bookId);
                        values.put("bookTitle", title);
                        values.put("bookAuthor", author);
                        values.put("bookCategory", category);
                        values.put("bookImage", imageUrl);
                        values.put("bookRating", rating);
                        values.put("bookDownloads", downloads);

                        // insert returns the new row id, or -1 on failure, and does not throw.
                        db.insert("favorites", null, values);
                        db.close();

                        booksView.favCheck.setVisibility(View.VISIBLE);

                        Toast.makeText(booksView, "تمت اضافة كتاب "
                                + booksView.book.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        booksView.adapterHelper.deleteFavorite(booksView.book.getId());
                        booksView.favCheck.setVisibility(View.GONE);

                        Toast.makeText(booksView, "تم حذف "
                                + booksView.book.getTitle(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    String msg = "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا";

                    Toast.makeText(booksView, msg, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
