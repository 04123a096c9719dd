/*
 * Shows up to the first 20 books of a caller-supplied list as rows inflated from item_book, each
 * with a title, an author, a rating and download count when these are nonzero, and a cover that
 * Glide loads. Binding attaches an ItemClickHandler of kind 0 to each row. That handler casts its
 * owner back to BookAdapter, reads its public books and context, and opens BookView with the
 * book's id. The list is held by reference, so it must still hold the tapped position when the
 * click arrives.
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
 * Uses the {@link View#setOnClickListener(View.OnClickListener)} to
 * get the click actions with {@link ItemClickHandler} */
public final class BookAdapter extends RecyclerView.Adapter {

    /**
     * Also read by ItemClickHandler to start the details Activity.
     */
    public final Context context;
    public final List<Book> books;

    /**
     * Default constructor.
     * @param context The current context
     * @param books The list to fetch data from it
     * */
    public BookAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a recycled holder only goes back to the same index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so row 5 has id 5.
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
        // Passing parent with attachToRoot false applies its layout params and leaves adding the
        // row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder returns only BookViewHolder.
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        //set data
        bookViewHolder.titleView.setText(books.get(position)
                .getTitle());
        bookViewHolder.authorView.setText(books.get(position)
                .getAuthor());
        //prevent showing zero decimal number
        if (books.get(position).getRating() != 0F)
            bookViewHolder.ratingView.setText(String.valueOf(books.get(position)
                    .getRating()));

        // Zero downloads is skipped in the same way as a zero rating, so the text view keeps
        // whatever it showed before.
        if (books.get(position).getDownloads() != 0)
            bookViewHolder.downloadsView.setText(String.valueOf(books.get(position)
                    .getDownloads()));

        // Glide loads the cover asynchronously from getImageUrl() into coverView, and the request
        // is tied to the lifecycle of context.
        Glide.with(context)
                .load(books.get(position)
                        .getImageUrl())
                .into(bookViewHolder.coverView);

        // Kind 0 selects ItemClickHandler's BOOKS branch, and the captured position indexes books
        // only when the row is tapped.
        bookViewHolder.parentLayout.setOnClickListener(
                new ItemClickHandler(
                        /*owner*/BookAdapter.this, /*position*/position, /*kind*/0));
    }

    @Override
    public int getItemCount() {
        // Caps the rows at 20, so 35 books give 20 rows and 7 books give 7. Positions past 19 are
        // never bound or clickable.
        return Math.min(books.size(), 20);
    }

    private final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }

    }

    public static final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView authorView;
        public TextView ratingView;
        public TextView downloadsView;
        public ImageView coverView;
        public RelativeLayout parentLayout;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_book);
            authorView = itemView.findViewById(R.id.author_book);
            ratingView = itemView.findViewById(R.id.rating_b);
            downloadsView = itemView.findViewById(R.id.downloads_b);
            coverView = itemView.findViewById(R.id.image_book);
            parentLayout = itemView.findViewById(R.id.lyt_parent);
        }
    }
}
