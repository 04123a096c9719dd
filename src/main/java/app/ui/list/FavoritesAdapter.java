/*
 * Lists favorite books from a caller-supplied list in rows inflated from item_fav, showing title,
 * author, category, rating and a cover that Glide loads. A rating of 0 is replaced by a fixed
 * not-yet-rated text. Only the cover is clickable: it gets a FavoriteDeleteClickHandler of kind 0,
 * whose FAVORITES branch casts the owner to this adapter, reads its public context and books, and
 * opens BookView with the book's id. The delete icon in each row is hidden on every bind.
 */
package app.ui.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.obvobex.alkawnlib.R;

import java.util.List;

import app.model.Book;

/**
 * Data to view adapter
 * */
public final class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * Read by FavoriteDeleteClickHandler to start BookView, and used here for inflating rows and
     * for Glide.
     */
    public final Context context;
    /**
     * Held by reference, so the index captured at bind time is resolved against this list only
     * when the cover is tapped.
     */
    public final List<Book> books;

    /**
     * Default constructor
     * @param context The current context
     * @param books The list to fetch data from it
     * */
    public FavoritesAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
        //initialize the auth instance
        FirebaseAuth.getInstance();
        //new Progress dialog
        new ProgressDialog(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the index.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new ScrollListener());
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows come from item_fav, so the ids used in FavoritesViewHolder must exist in that
        // layout.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_fav, parent, false);
        return new FavoritesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FavoritesViewHolder.
        FavoritesViewHolder bookViewHolder = (FavoritesViewHolder) holder;
        //set
        bookViewHolder.titleView.setText(books.get(position)
                .getTitle());
        bookViewHolder.authorView.setText(books.get(position)
                .getAuthor());

        // The category is shown as the book returns it. The rating below gets text in both
        // branches, so a rating of 4.5F shows "4.5" and 0F shows the placeholder instead of "0.0".
        bookViewHolder.categoryView.setText(books.get(position)
                .getCategory());
        //prevent showing zero decimal number
        if (books.get(position)
                .getRating() != 0F)
            bookViewHolder.ratingView.setText(String.valueOf(books.get(position)
                    .getRating()));
        //not rated yet
        else
            bookViewHolder.ratingView
                    .setText("لم يحسب بعد");

        // Glide loads the cover from getImageUrl() into coverView, the same view that then
        // receives the click listener.
        Glide.with(context)
                .load(books.get(position)
                        .getImageUrl())
                .into(bookViewHolder.coverView);
        //binding click handler
        bookViewHolder.coverView.setOnClickListener(
                new FavoriteDeleteClickHandler(
                        /*owner*/FavoritesAdapter.this,
                        /*position*/position,
                        /*kind*/0));

        // GONE on every bind hides the icon and removes its space in the row, so this list offers
        // no delete action.
        bookViewHolder.deleteView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Every favorite gets a row, with no cap.
        return books.size();
    }

    private final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

    }

    /**
     * Looks up the item_fav views once per holder. deleteView is looked up only so that binding
     * can hide it.
     */
    public static final class FavoritesViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView authorView;
        public TextView ratingView;
        public ImageView coverView;
        public ImageView deleteView;
        public TextView categoryView;

        public FavoritesViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_fav);
            authorView = itemView.findViewById(R.id.author_fav);
            ratingView = itemView.findViewById(R.id.rating_fav);
            coverView = itemView.findViewById(R.id.image_book_fav);
            deleteView = itemView.findViewById(R.id.delete_fav);
            categoryView = itemView.findViewById(R.id.category_view);
        }
    }
}
