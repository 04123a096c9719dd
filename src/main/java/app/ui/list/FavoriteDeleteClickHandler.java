package app.ui.list;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.BookView;

import app.handlers.DismissOnClickListener;
import app.library.DownloadedFragment;

/**
 * Click listener shared by the favorites and downloads item adapters.
 * {@link #FAVORITES} opens the details of the tapped favorite book, while
 * any other {@code kind} shows a dialogue to confirm before deleting a
 * downloaded file.
 */
public final class FavoriteDeleteClickHandler implements View.OnClickListener {

    private static final int FAVORITES = 0;

    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public FavoriteDeleteClickHandler(RecyclerView.Adapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // default is listed first, but kind 0 still reaches the FAVORITES case. Any other value
        // casts the owner to DownloadedFragment.DownloadedAdapter.
        switch (kind) {
            default:
                DownloadedFragment.DownloadedAdapter fav = ((DownloadedFragment
                    .DownloadedAdapter) owner);
                //confirmation dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(fav.context);
                builder.a.d = "هل انت متأكد؟";
                // The delete action gets the adapter and the row index captured at bind time, not
                // the book itself.
                builder.c("حذف", fav.fragment.new DeleteDownloadListener(fav, position));
                builder.b(DismissOnClickListener.NO_OP);
                //show
                builder.d();
                break;
            case FAVORITES:
                // This is the FavoritesAdapter of this package, not the
                // FavoritesFragment.FavoritesAdapter that DeleteClickHandler expects.
                FavoritesAdapter adapter = (FavoritesAdapter) owner;
                //new intent
                Intent intent = new Intent(adapter.context, BookView.class);
                //put the "id" for details
                intent.putExtra("id", adapter.books.get(position)
                        .getId());
                //start the Activity
                adapter.context.startActivity(intent);
                break;
        }
    }
}
