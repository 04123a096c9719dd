/*
 * Lists reviews for one book. The book id comes from the "id" extra, defaulting to 0. It is sent
 * as {"bookID": id} through BookFetcher to getBookReviews.php, with a ReviewsCallback holding this
 * activity that can reach the public reviews list, adapter and RecyclerView fields. A banner is
 * created in onCreate and destroyed in onDestroy, and IronSource is told of each pause and resume.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import network.BookFetcher;

import app.handlers.NavigationClickListener;

import callbacks.ReviewsCallback;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import compat.PermissionUtils;

import java.util.ArrayList;

import app.ui.list.ReviewAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class Reviews extends AppCompatActivity {
    public Intent intent;//Intent
    //Fetch variables
    public RecyclerView reviewsList;
    /**
     * Raw list, created empty in onCreate before the fetch starts.
     */
    public ArrayList reviews;
    public ReviewAdapter reviewsAdapter;
    public int bookId; //ID of book

    public IronSourceBannerLayout bannerLayout = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }

        //Retrieve values from intent including book ID
        intent = getIntent();
        intent.getStringExtra("path");
        bookId = intent.getIntExtra("id", 0);

        //Initialize views
        reviews = new ArrayList<>();
        reviewsList = findViewById(R.id.reviewsRV);
        findViewById(R.id.back_rev).setOnClickListener(new NavigationClickListener(this, 3));

        //Fetching reviews
        reviews.clear();
        JSONObject data = new JSONObject();
        // put with a fixed key and an int value is not expected to throw; the catch only satisfies
        // the checked exception.
        try {
            data.put("bookID", bookId);
        } catch (JSONException e) {/*Ignore json exception*/}
        new BookFetcher("getBookReviews.php", data, new ReviewsCallback(this)).execute();

        //IronSource ad BANNER INITIALIZING
        RelativeLayout bannerLayouts = findViewById(R.id.AdBannerLayout);
        // Kept in a field so onDestroy can release it; the null check there covers destruction
        // before this line runs.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerLayouts.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
    }

    @Override
    public final void onDestroy() {
        //IronSource Banner Destroying
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // IronSource is informed of each pause and resume of this screen.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        IronSource.onResume(this);
    }
}
