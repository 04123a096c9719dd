package app.handlers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.ReviewAdapter;

import com.obvobex.alkawnlib.Reviews;

import app.model.Review;
import models.UserProfile;

import u7.a_2;
import u7.b_2;
import u7.p_2;

/**
 * Builds one review from each loaded snapshot, then rebuilds and refreshes the whole list from the
 * shared reviews list.
 */
public final class ReviewLoadListener implements p_2
{
    public final Reviews reviews;
    public final String reviewText;
    public final String reviewerId;
    public final float rating;

    public ReviewLoadListener(Reviews reviews, String review, String id, float ratingValue)
    {
        this.rating = ratingValue;
        this.reviews = reviews;
        this.reviewText = review;
        this.reviewerId = id;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void b(a_2 snapshot)
    {
        UserProfile user = snapshot.a(UserProfile.class);

        // Placeholder values, replaced below when the user profile is found
        Review r = new Review(reviewText,
                reviewerId,
                "غير متوفر",
                rating,
                null);

        // Without a profile, the review keeps the values passed to the constructor.
        if (user != null)
        {
            r.setPic(user.getPic());
            r.setUserName(user.getName());
        }

        // An empty id or the literal text "null" skips the add, but the list is still rebuilt
        // below.
        if (!TextUtils.isEmpty(reviewerId) && !reviewerId.equals("null"))
        {
            reviews.reviews.add(r);
        }

        // A new adapter is made on every callback; earlier entries survive because reviews.reviews
        // itself is kept.
        reviews.reviewsAdapter = new ReviewAdapter(reviews, reviews.reviews);
        // LayoutManager that lays out...
        // the items in a linear list
        reviews.reviewsList.setLayoutManager(
                new LinearLayoutManager(reviews, LinearLayoutManager.VERTICAL, false));
        // Changes in the content of the adapter...
        // do not change the RecyclerView's size.
        reviews.reviewsList.setHasFixedSize(true);
        // Bind the RecyclerView with its adapter
        reviews.reviewsList.setAdapter(reviews.reviewsAdapter);
        // Tell the adapter that it contents were changed...
        // and to refresh the views list again
        reviews.reviewsAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing is done on error, so the list is left as it was.
     */
    @Override
    public void a(b_2 error)
    {
    }
}
