package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.BookView;

import java.util.List;

import app.library.FavoritesFragment;
import app.model.Book;

/**
 * Click listener that opens the tapped book's details screen.
 *
 * <p>Serves the book list ({@code kind} {@link #BOOKS}) and the favorites
 * list (any other {@code kind}); the switch in {@link #onClick} picks that
 * adapter's list and context.
 */
public final class ItemClickHandler implements View.OnClickListener {

    private static final int BOOKS = 0;

    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public ItemClickHandler(RecyclerView.Adapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Context context;
        List<Book> books;
        // kind 0 reads the BookAdapter's list and context. Every other value casts the owner to
        // FavoritesFragment.FavoritesAdapter, so an owner of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case BOOKS:
                BookAdapter sec = ((BookAdapter) owner);
                books = sec.books;
                context = sec.context;
                break;
            default:
                FavoritesFragment.FavoritesAdapter fav = ((FavoritesFragment
                    .FavoritesAdapter) owner);
                books = fav.items;
                context = fav.context;
                break;
        }
        Intent intent;
        // position is the row index captured at bind time. get throws IndexOutOfBoundsException if
        // the list has since shrunk below it.
        intent = new Intent(context, BookView.class);
        //put the "id" for details
        intent.putExtra("id", books.get(position).getId());
        //start the Activity
        context.startActivity(intent);
    }
}
