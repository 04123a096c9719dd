/*
 * Binds each Book of a caller-supplied list to a row inflated from item_book_all, showing title,
 * author, rating, download count and a cover image that Glide loads from the book's image URL.
 * Each bind attaches a DeleteClickHandler of kind 0 to the row's parent layout. That handler casts
 * its owner back to this adapter and reads context and books, so both fields must stay public and
 * the list must still hold the position when the row is tapped. A tap opens BookView with the
 * book's id as the "id" extra.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvobex.alkawnlib.R;

import java.util.List;

import app.model.Book;

/**
 * Data to view adapter.
 * Uses the {@link View#setOnClickListener(View.OnClickListener)}
 * to get the click actions.*/
public final class AllBooksAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to start Glide loads, and used by DeleteClickHandler to start the
     * details Activity.
     */
    public final Context context;
    /**
     * The caller's list is stored as is rather than copied, so the click handler reads whatever
     * the list holds at tap time.
     */
    public final List<Book> books;

    /**
     * Default constructor.
     * @param context The current context
     * @param books The list to fetch data from it
     * */
    public AllBooksAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // index; onCreateViewHolder does not read viewType.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the index, so the third book has id 2.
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
        // With attachToRoot false, parent only resolves the layout's params and RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_all, parent, false);
        return new AllBooksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AllBooksViewHolder.
        AllBooksViewHolder AllBooksViewHolder = (AllBooksViewHolder) holder;

        // Every field is read from books.get(position) on each use. A rating of 0 or zero
        // downloads skips setText, so that view keeps the text it already had.
        AllBooksViewHolder.titleView.setText(books.get(position)
                .getTitle());
        AllBooksViewHolder.authorView.setText(books.get(position)
                .getAuthor());
        //prevent showing zero decimal number
        if (books.get(position).getRating() != 0F)
            AllBooksViewHolder.ratingView.setText(String.valueOf(books.get(position)
                    .getRating()));
        //prevent showing zero decimal number
        if (books.get(position).getDownloads() != 0)
            AllBooksViewHolder.downloadsView.setText(String.valueOf(books.get(position)
                    .getDownloads()));
    //load bookCover into ImageView
        Glide.with(context)
                .load(books.get(position)
                        .getImageUrl())
                .into(AllBooksViewHolder.coverView);

        // The handler keeps this adapter and the bound position. Kind 0 takes DeleteClickHandler's
        // ITEM branch, which starts BookView with "id" set to books.get(position).getId().
        AllBooksViewHolder.parentLayout
                .setOnClickListener(
                        new DeleteClickHandler(
                                /*owner*/AllBooksAdapter.this, /*position*/position, /*kind*/0));
    }

    @Override
    public int getItemCount() {
        // Every book gets a row, unlike BookAdapter, which stops at 20.
        return books.size();
    }

    private final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

    }

    /**
     * Looks up the item_book_all views once per holder so binding does not search the view tree.
     * An id missing from the layout leaves its field null, and binding then throws.
     */
    public static final class AllBooksViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView authorView;
        public TextView ratingView;
        public TextView downloadsView;
        public ImageView coverView;
        public RelativeLayout parentLayout;

        public AllBooksViewHolder(@NonNull View itemView) {
            super(itemView);
            //binding view
            titleView = itemView.findViewById(R.id.title_book);
            authorView = itemView.findViewById(R.id.author_book);
            ratingView = itemView.findViewById(R.id.rating_b);
            downloadsView = itemView.findViewById(R.id.downloads_b);
            coverView = itemView.findViewById(R.id.image_book);
            parentLayout = itemView.findViewById(R.id.lyt_parent);
        }
    }
}
