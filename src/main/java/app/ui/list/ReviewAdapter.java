/*
 * Binds Review objects to rows inflated from item_review, showing the reviewer's name, the review
 * text, a RatingBar value and a circular profile image that Picasso loads. A null review text is
 * replaced by a fixed placeholder, and a null or failing picture URL falls back to the drawable
 * icon. Unlike the book adapters, it attaches no click handler or scroll listener.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.obvobex.alkawnlib.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.model.Review;

/**
 * Data to view adapter
 * */
public final class ReviewAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Not final, so the list can be replaced from outside. RecyclerView only redraws after the
     * adapter is notified of the change.
     */
    public List<Review> reviews;

    /**
     * Default constructor
     * @param context The current context
     * @param reviews The list to fetch data from it
     * */
    public ReviewAdapter(Context context, List<Review> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The row id equals its index.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only returns ReviewViewHolder.
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
        //set
        reviewViewHolder.nameView.setText(reviews.get(position)
                .getUserName());
        //null check
        if (reviews.get(position)
                .getReview() != null)
            reviewViewHolder.reviewView.setText(reviews.get(position)
                    .getReview());
        else
            reviewViewHolder.reviewView.setText("غير متوفر");

        // The rating goes straight to the RatingBar with no range check.
        reviewViewHolder.ratingBar.setRating(reviews.get(position)
                .getRating());

        // The picture is set only when context is non-null; otherwise the image view keeps what it
        // already showed. A non-null URL is loaded by Picasso, with the icon shown on error, and a
        // null URL sets the icon directly.
        if (this.context != null) {
            //null check
            if (reviews.get(position)
                    .getPic() != null)
                Picasso.get()
                        .load(reviews.get(position)
                                .getPic())
                        .error(R.drawable.icon)
                        .into(reviewViewHolder.imageView);
            else
                reviewViewHolder.imageView
                        .setImageResource(R.drawable.icon);
        }

    }

    @Override
    public int getItemCount() {
        // Every review gets a row.
        return reviews.size();
    }

    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView reviewView;
        public CircleImageView imageView;
        public RatingBar ratingBar;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.reviewer_name);
            reviewView = itemView.findViewById(R.id.review_txt);
            imageView = itemView.findViewById(R.id.reviewer_image);
            ratingBar = itemView.findViewById(R.id.reviewer_rating);
        }
    }
}
