/*
 * Lists books for a category passed through the intent. onCreate attaches an IronSource banner,
 * reads the category extras, shows the loading view, and calls loadBooks after 2000 ms. When
 * online, loadBooks sends isCat, booksCatRef and booksCat to getAllBooks.php through BookFetcher,
 * with a BookFetchListener given this activity and 6. When offline, it shows the error view, a
 * dialog that cannot be cancelled, and a toast.
 */
package com.obvobex.alkawnlib;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import callbacks.BookFetchListener;

import java.util.ArrayList;

import app.ui.list.AllBooksAdapter;
import app.handlers.DialogActionListener;
import app.handlers.DialogActionListener2;
import app.handlers.NavigationClickListener2;
import network.BookFetcher;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewAll extends AppCompatActivity {

    public RecyclerView rv;
    public Intent intent;

    public ArrayList items;
    public AllBooksAdapter adapter;

    public String booksCat;
    public int booksCatRef;
    public boolean isCat;
    public String name;

    public RelativeLayout loadingView;
    public RelativeLayout errorView;
    public TextView contentTitle;

    public IronSourceBannerLayout bannerLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);

        RelativeLayout bannerContainer = findViewById(R.id.AdBannerLayout);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerContainer.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(e0.a_2.b(this, R.color.head_bg));
        }

        intent = getIntent();
        // category parameters
        booksCat = intent.getStringExtra("booksCat"); // cat id
        // A missing "booksCatRef" extra becomes 0 and a missing "isCat" extra becomes false. A
        // missing "booksCat" extra becomes null.
        booksCatRef = intent.getIntExtra("booksCatRef", 0); // cat ref
        isCat = intent.getBooleanExtra("isCat",false);

        // query parameters are read but not used
        intent.getBooleanExtra("query", false); // query
        name = intent.getStringExtra("name");
        intent.getStringExtra("path");
        intent.getStringExtra("orderBy");
        intent.getStringExtra("eqto");

        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        contentTitle = findViewById(R.id.content_title);
        // A null name shows as an empty title.
        contentTitle.setText(name);

        rv = findViewById(R.id.allrv);

        ImageView backImage = findViewById(R.id.back_all);
        backImage.setOnClickListener(new NavigationClickListener2(this, 4));

        // fetching books
        loadingView.setVisibility(RelativeLayout.VISIBLE);
        // The Handler belongs to the main thread, so loadBooks runs there after 2000 ms while the
        // loading view is visible.
        new Handler().postDelayed(this::loadBooks,2000);
    }

    public void loadBooks() {
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null without a network, which makes isConnected false.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if(isConnected){
            JSONObject object = new JSONObject();
            try {
                object.put("isCat", isCat);
                object.put("booksCatRef",booksCatRef);
                // org.json's put with a null value removes the key, so a missing booksCat extra is
                // left out of the request instead of being sent as null.
                object.put("booksCat",booksCat);
            } catch (
                    JSONException e) {
                // A failed put is only printed, and the fetch still runs with whichever keys were
                // added.
                e.printStackTrace();
            }
            BookFetcher fetch = new BookFetcher("getAllBooks.php",object, new BookFetchListener(this, 6));
            fetch.execute();
        }else{
            errorView.setVisibility(RelativeLayout.VISIBLE);
            // AlertDialog
            if (!this.isFinishing()) {
                AlertDialog dialog;

                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                dialog = alert.create();
                // The Arabic message asks the user to check the connection and try again. The two
                // buttons are handled by DialogActionListener and DialogActionListener2, each
                // given this activity and 2.
                dialog.setMessage("المرجو التأكد من الانترنت واعادة المحاولة");
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "حسنا", new DialogActionListener(this, 2));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الرجوع", new DialogActionListener2(this, 2));
                // With both settings, the back key and touches outside the dialog do nothing, so
                // the two buttons are the only way out.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            // The toast appears even when the dialog was skipped because the activity is
            // finishing.
            Toast.makeText(this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        if (bannerLayout != null) {
            // The banner is released before super.onDestroy, while the activity still exists.
            IronSource.destroyBanner(bannerLayout);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about every pause and resume so that its ad state follows the
        // activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }
}
