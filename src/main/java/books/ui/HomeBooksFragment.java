/*
 * Home screen with three book sections (recently added, top rated, most downloaded), each with a
 * progress bar, a no-internet panel with a retry button, and a list. onCreateView binds every view
 * to a field, starts the first load, then wires the section headers and retry buttons. loadBooks
 * resets the error state, checks connectivity, and then either shows the spinners and starts one
 * BookFetcher request or falls back to showError. The click listeners keep a reference to this
 * fragment and call loadBooks or start activities through it.
 */
package books.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvobex.alkawnlib.R;

import java.util.ArrayList;

import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import app.handlers.NavigationClickListener;
import app.handlers.SocialClickListener;
import network.BookFetcher;
import app.tasks.TaskAdapter;
import app.ui.list.BookAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBooksFragment extends Fragment {
    public BookAdapter downloadedAdapter;
    public ProgressBar downloadedProgress;
    public ArrayList downloadedItems;
    public RelativeLayout downloadedNoInternet;
    public TextView downloadedNoInternetText;
    public TextView downloadedRetry;
    public RecyclerView downloadedRecycler;
    public LinearLayout downloadedLayout;
    public TextView requestButton;
    public BookAdapter recentAdapter;
    public ProgressBar recentProgress;
    public ArrayList recentItems;
    public RelativeLayout recentNoInternet;
    public TextView recentRetry;
    public RecyclerView recentRecycler;
    public LinearLayout recentLayout;
    public BookAdapter ratedAdapter;
    public ProgressBar ratedProgress;
    public ArrayList ratedItems;
    public RelativeLayout ratedNoInternet;
    public TextView ratedNoInternetText;
    public TextView ratedRetry;
    public RecyclerView ratedRecycler;
    public LinearLayout ratedLayout;

    /**
     * Serves both the first load and every retry, so it first clears any error left by an earlier
     * call before deciding what to show.
     */
    public final void loadBooks() {
        // Only the rated and downloaded sections have message text views; for the recent section
        // only the panel visibility is reset.
        this.ratedNoInternetText.setText("");
        this.downloadedNoInternetText.setText("");
        this.recentNoInternet.setVisibility(View.GONE);
        this.ratedNoInternet.setVisibility(View.GONE);
        this.downloadedNoInternet.setVisibility(View.GONE);
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only while attached, as it does from onCreateView and the click listeners.
        NetworkInfo networkInfo = ((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; that case counts as
        // offline, the same as a network that exists but is not connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            JSONObject params = new JSONObject();
            try {
                // The package name is sent as the PN parameter; a put with a literal key and a
                // string value does not fail in practice, so the exception is ignored.
                params.put("PN", "com.obvobex.alkawnlib");
            } catch (JSONException e) {
            }
            // All three spinners are shown for the single request below; this class never hides
            // them again.
            this.recentProgress.setVisibility(View.VISIBLE);
            this.ratedProgress.setVisibility(View.VISIBLE);
            this.downloadedProgress.setVisibility(View.VISIBLE);
            // One request to getHomeBooks.php carries the parameters for all three sections, and
            // its TaskAdapter is built with this fragment and the value 8.
            new BookFetcher("getHomeBooks.php", params, new TaskAdapter(this, 8)).execute();
        } else {
            // Offline path: no spinner is shown, and the message goes to the section panels and a
            // toast.
            showError("قم بتشغيل الإنترنت لإظهار الكتب");
        }
    }

    /**
     * Shows the same message in every section plus a long toast.
     */
    public final void showError(String message) {
        this.ratedNoInternetText.setText(message);
        this.downloadedNoInternetText.setText(message);
        // The recent panel becomes visible without any message text, because this fragment holds
        // no text view for it.
        this.recentNoInternet.setVisibility(View.VISIBLE);
        this.ratedNoInternet.setVisibility(View.VISIBLE);
        this.downloadedNoInternet.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = layoutInflater.inflate(R.layout.fragment_m_general, viewGroup, false);
        // Every view is looked up before loadBooks runs, because loadBooks and showError reach the
        // progress bars, panels and text views through these fields.
        this.recentLayout = root.findViewById(R.id.recently_added_layout);
        this.ratedLayout = root.findViewById(R.id.mostrated_layout);
        this.downloadedLayout = root.findViewById(R.id.mostDownloaded_layout);
        this.recentProgress = root.findViewById(R.id.pd_rec);
        this.ratedProgress = root.findViewById(R.id.pd_rat);
        this.downloadedProgress = root.findViewById(R.id.pd_dow);
        this.recentNoInternet = root.findViewById(R.id.recently_added_no_internet);
        this.ratedNoInternet = root.findViewById(R.id.mostRated_rv_no_internet);
        this.downloadedNoInternet = root.findViewById(R.id.mostDownloaded_rv_no_internet);
        this.ratedNoInternetText = root.findViewById(R.id.mostRated_rv_no_internet_text);
        this.downloadedNoInternetText = root.findViewById(R.id.mostDownloaded_rv_no_internet_text);
        this.recentRetry = root.findViewById(R.id.recently_added_no_internet_retry);
        this.ratedRetry = root.findViewById(R.id.mostRated_rv_no_internet_retry);
        this.downloadedRetry = root.findViewById(R.id.mostDownloaded_rv_no_internet_retry);
        this.recentRecycler = root.findViewById(R.id.recently_added_rv);
        this.ratedRecycler = root.findViewById(R.id.mostRated_rv);
        this.downloadedRecycler = root.findViewById(R.id.mostDownloaded_rv);
        // Each new view of this fragment triggers a fresh request.
        loadBooks();
        this.recentLayout.setOnClickListener(new RecentBooksClickListener(this, 0));
        this.ratedLayout.setOnClickListener(new TopRatedBooksClickListener(this, 0));
        this.downloadedLayout.setOnClickListener(new ActionClickListener(this, 6));
        this.requestButton = root.findViewById(R.id.requestBtn);
        this.requestButton.setOnClickListener(new NavigationClickListener(this, 6));
        root.findViewById(R.id.requestBtn22).setOnClickListener(new SocialClickListener(this, 3));
        this.recentRetry.setOnClickListener(new ActionClickListener2(this, 4));
        // With action 1, both section listeners take their default branch and call loadBooks,
        // which reloads all three sections, not only the one whose retry was tapped; the rated
        // retry uses the recent listener and the downloaded retry uses the top-rated one, which
        // behave the same in that branch.
        this.ratedRetry.setOnClickListener(new RecentBooksClickListener(this, 1));
        this.downloadedRetry.setOnClickListener(new TopRatedBooksClickListener(this, 1));
        return root;
    }

    /**
     * Only delegates to the superclass; view setup and the first load happen in onCreateView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
