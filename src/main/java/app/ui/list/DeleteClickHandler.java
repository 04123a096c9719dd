package app.ui.list;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.BookView;

import app.handlers.DismissOnClickListener;
import app.library.FavoritesFragment;

/**
 * Click listener handling two separate tap targets distinguished by
 * {@code kind}: an item of the all-books list ({@link #ITEM}) opens the
 * book's details, while any other kind asks for confirmation before
 * deleting the book from the favorites list.
 */
public final class DeleteClickHandler implements View.OnClickListener {

    private static final int ITEM = 0;

    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public DeleteClickHandler(RecyclerView.Adapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // kind 0 expects an AllBooksAdapter owner. Any other value expects
        // FavoritesFragment.FavoritesAdapter, and an owner of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case ITEM:
                AllBooksAdapter adapter = (AllBooksAdapter) owner;
                Intent intent;

                intent = new Intent(adapter.context, BookView.class);
                //put the "id" for details
                intent.putExtra("id", adapter.books.get(position)
                        .getId());
                //start the Activity
                adapter.context.startActivity(intent);

                break;
            default:
                FavoritesFragment.FavoritesAdapter fav = ((FavoritesFragment
                    .FavoritesAdapter) owner);
                //confirmation dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(fav.context);
                builder.a.d = "هل انت متأكد من حذف هذا الكتاب؟";
                // The delete action gets the adapter and the row index captured at bind time, not
                // the book itself.
                builder.c("حذف", fav.fragment.new DeleteFavoriteListener(fav, position));

                builder.b(DismissOnClickListener.NO_OP);
                //show
                builder.d();

                break;
        }
    }
}
