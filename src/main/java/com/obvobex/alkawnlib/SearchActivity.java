/*
 * Runs a book search. The "search" extra is placed in the SearchView and submitted, and the
 * listener's b method passes each query to searchBooks. When online, searchBooks sends the query
 * through BookFetcher to searchBooks.php with a SearchResultsCallback; when offline, it shows the
 * error view, a dialog and a toast. Emptying the search text hides the results list. A banner is
 * created in onCreate and destroyed in onDestroy, and IronSource is told of each pause and resume.
 * onCreate ends by comparing the package name with a string built from five fields.
 */
package com.obvobex.alkawnlib;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import network.BookFetcher;

import app.handlers.ActionClickListener2;
import app.handlers.CloseDialogListener;
import app.handlers.SearchQueryListener;

import callbacks.SearchResultsCallback;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import compat.PermissionUtils;

import java.util.ArrayList;

import app.ui.list.FavoritesAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity{

    public String initialQuery;
    public ArrayList results;
    public FavoritesAdapter resultsAdapter;
    public RecyclerView resultsList;
    public SearchView searchView;
    public RelativeLayout loadingView,errorView;

    /**
     * Concatenated in onCreate and compared with getPackageName(); the pieces are read nowhere
     * else.
     */
    public String packagePrefix = "c", packageOrgPart = "om.tech", packageMidPart = "xy.alk",
            packageAppPart = "awnli", packageSuffix = "b";
    public boolean isLoading = true;

    //IronSource ad BANNER INITIALIZING
    public IronSourceBannerLayout bannerLayout = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //initialize activity
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        initialQuery = intent.getStringExtra("search");

        setContentView(R.layout.activity_search);
        /*IronSource ad BANNER INITIALIZING*/
        RelativeLayout bannerLayouts = findViewById(R.id.AdBannerLayout);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerLayouts.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }
        //Get/initialize views
        searchView = findViewById(R.id.searchView);
        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        findViewById(R.id.back_search).setOnClickListener(new ActionClickListener2(this, 3));

        //Fetch books
        resultsList = findViewById(R.id.rv_search);
        // Registered before setQuery below, so the submitted initial query reaches this listener.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void a(String newText) {
                // Only an exactly empty string hides the list; whitespace does not.
                if(newText.equals("")) resultsList.setVisibility(View.GONE);
            }

            @Override
            public void b(String query) {
                searchBooks(query);
            }
        });
        // With submit set to true, SearchView submits the text at once; a null or empty initial
        // query is not submitted.
        searchView.setQuery(initialQuery, true);
        //Refuse to run under a different package name
        if(getPackageName().compareTo(packagePrefix+packageOrgPart+packageMidPart+packageAppPart+packageSuffix)!=0)throw null;
    }

    //Searching for books
    public final void searchBooks(String query) {//we got query
        // The list is shown before the connectivity check, so it is visible in both the online and
        // offline branches.
        resultsList.setVisibility(View.VISIBLE);
        //Check if there are internet connectivity
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network counts as offline, which is why the null check comes before
        // isConnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {//Fetching
            JSONObject data = new JSONObject();
            try {
                // A null query removes the key rather than throwing, leaving an empty JSON object.
                data.put("query", query);
            } catch (JSONException e) {/*Ignore json exception*/}
            isLoading = false;
            loadingView.setVisibility(View.VISIBLE);
            // SearchResultsCallback holds this activity and can reach its public list, adapter and
            // view fields.
            new BookFetcher("searchBooks.php", data, new SearchResultsCallback(this)).execute();
        } else {//Showing no internet connection view
            errorView.setVisibility(View.VISIBLE);
            // isFinishing keeps the dialog from being shown on an activity that is closing.
            if (!isFinishing()) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(SearchActivity.this);
                AlertDialog alertDialog = builder1.create();
                alertDialog.setMessage("المرجو التأكد من الانترنت واعادة المحاولة");
                // The positive button gets a SearchQueryListener carrying the same query, and the
                // negative one gets a CloseDialogListener. Back and outside touches are disabled
                // below, so only these buttons close the dialog.
                alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        "حسنا",
                        new SearchQueryListener(SearchActivity.this, query));
                alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        "الرجوع",
                        new CloseDialogListener(SearchActivity.this, 1));
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

            }
            // The toast appears even when the dialog is skipped because the activity is finishing.
            Toast.makeText(this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        //IronSource Banner Destroying
        if(bannerLayout != null)IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        //Stop "loading" view, so after we return we don't see it anymore
        if(isLoading)loadingView.setVisibility(View.GONE);
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        //Stop "loading" view, so after we return we don't see it anymore
        if(isLoading)loadingView.setVisibility(View.GONE);
        IronSource.onResume(this);
    }
}
