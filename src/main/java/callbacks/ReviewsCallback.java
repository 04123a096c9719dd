package callbacks;

import android.widget.Toast;

import app.handlers.ReviewLoadListener;

import com.obvobex.alkawnlib.Reviews;

import network.BookFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u7.h_2;

/**
 * For each review of a getBookReviews.php answer, looks up the reviewer in Users/<userID>; the
 * listener then adds the review to the list.
 */
public final class ReviewsCallback implements BookFetcher.Callback {
    public final Reviews reviews;

    public ReviewsCallback(Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onResult(boolean success, String response) {
        try {
            if (success) {
                JSONArray a = new JSONObject(response).getJSONArray("reviews");
                for (int i = 0; i < a.length(); i++) {
                    JSONObject r = a.getJSONObject(i);
                    String userId = r.getString("userID");
                    h_2.a().b("Users").f(userId).b(new ReviewLoadListener(reviews, r.getString("review"),
                            userId, (float) r.getDouble("rating")));
                }
                return;
            }
        } catch (JSONException e) {
            // shown as a failure below
        }
        Toast.makeText(reviews, BookFetchListener.ERROR, Toast.LENGTH_SHORT).show();
    }
}
