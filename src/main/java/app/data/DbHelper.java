/*
 * Keeps favorite books in a SQLite file at schema version 1 and answers lookups and deletes by
 * book id. onCreate builds the table the first time the file is opened, so both queries rely on it
 * existing.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favorites database: one row per favorite book, keyed by the server's book id.
 */
public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // bookID is the primary key, so each book id can have at most one row.
        db.execSQL("CREATE TABLE favorites (bookID INTEGER PRIMARY KEY, bookTitle TEXT, bookAuthor TEXT,"
                + " bookCategory TEXT, bookImage TEXT, bookRating REAL, bookDownloads INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(int bookId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM favorites WHERE bookID = ?",
                new String[]{String.valueOf(bookId)})) {
            // moveToFirst is true only when a row matched, and try-with-resources closes the
            // cursor on either result.
            return c.moveToFirst();
        }
    }

    public void deleteFavorite(int bookId) {
        // Deleting an id that is not stored removes nothing and raises no error.
        getWritableDatabase().delete("favorites", "bookID = ?", new String[]{String.valueOf(bookId)});
    }
}
