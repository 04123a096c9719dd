/*
 * Shows one book's detail screen. onCreate binds the views, reads the book id from the launching
 * intent, loads a banner ad, attaches click and rating handlers, and asks the server for the book
 * through loadBookData. Each handler is a separate listener class built with this activity, and
 * the activity's fields are public, so the handlers can reach its views and data. Downloading,
 * reading and the login-gated actions first check connectivity. When offline, each shows a
 * non-cancelable retry dialog and a toast. Downloads are saved as a PDF named after the book title
 * in the app's external Downloads folder, and isBookDownloaded looks for that same name.
 */
package com.obvobex.alkawnlib;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import c7.q;

import com.google.firebase.auth.FirebaseAuth;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.tasks.TaskDispatcher;

import downloads.DownloadListeners;

import auth.UserReloadListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import app.handlers.BookCallback;
import app.handlers.BookDialogListener;
import app.handlers.BookLoadCallback;
import app.handlers.BookRetryDialogListener;
import app.handlers.DialogActionListener2;
import app.handlers.DialogPositionListener;
import app.handlers.DismissDialogListener;
import app.handlers.DismissOnClickListener;
import app.handlers.FavoriteToggleListener;
import app.handlers.NavigationClickListener;
import app.handlers.RatingChangeListener;
import app.handlers.ShareDownloadClickListener;
import app.handlers.ShowDialogRunnable;
import app.handlers.SocialClickListener;

import app.ui.list.BookAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Book;
import models.UserProfile;

import app.data.DbHelper;
import network.BookFetcher;

import u7.h_2;

/**
 * Every listener and callback created here receives this activity, and the fields are public,
 * which is how those classes can reach its views and data.
 */
public class BookView extends AppCompatActivity {
    public ImageView favCheck;
    public ImageView downloadCheck;
    public ImageView backButton;
    public RatingBar userRatingBar, ratingStar;
    public float ratingValue;
    /**
     * Starts null. downloadBook, openReader and isBookDownloaded's caller dereference it, so it
     * must be assigned before those actions run.
     */
    public Book book = null;
    public RecyclerView suggestedList;
    public ContentLoadingProgressBar downloadProgressBar;
    public ImageView shareButton;
    public LinearLayout favButton, downloadButton, readButton;
    public EditText reviewEdit;
    public LinearLayout downloadLayout;
    public TextView titleView, authorView, pagesView, ratingView, ratingCountView, categoryView, infoTextView;
    public TextView ratingTopView, ratingCountTopView, sizeView;
    public ImageView coverImage;
    public RelativeLayout moreInfoLayout, ratingLayout;
    public RelativeLayout loadingView, errorView;
    public TextView addRatingButton;
    public int bookId = NO_VALUE;
    public boolean bookLoaded = false;
    public ArrayList items;
    public BookAdapter suggestedAdapter;
    public DbHelper dbHelper;
    public TextView downloadProgressText;
    public TextView downloadText;
    /**
     * Read from FirebaseAuth's field f. The code treats null as no signed-in user, and
     * ensureLoggedIn branches on it.
     */
    public q currentUser;
    /**
     * Stays null without a signed-in user. JSONObject.put with a null value removes the key, so
     * loadBookData then sends no userID at all.
     */
    public String userId = null;
    public UserProfile userInfo;
    public static final int NO_VALUE=0;

    /**
     * Null until onCreate creates the banner, which is why onDestroy checks it before destroying.
     */
    public IronSourceBannerLayout bannerLayout = null;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_book_view);
        // banner
        RelativeLayout bannerContainer = findViewById(R.id.AdBannerLayout);
        // The banner is added to its container before loading, so the ad has a place in the layout
        // once it arrives.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerContainer.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout,"DefaultBanner");
        // setNavigationBarColor only exists from API 21 (Lollipop), so older devices skip the
        // colouring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(e0.a_2.b(this, R.color.head_bg));
        }

        coverImage = findViewById(R.id.v_image_book);
        titleView = findViewById(R.id.title_b);
        authorView = findViewById(R.id.author);
        sizeView = findViewById(R.id.size);
        ratingTopView = findViewById(R.id.rating_top);
        ratingCountTopView = findViewById(R.id.num_of_rating_top);
        pagesView = findViewById(R.id.numOfPages);
        ratingView = findViewById(R.id.rating);
        ratingCountView = findViewById(R.id.num_of_rating);
        categoryView = findViewById(R.id.category);
        infoTextView = findViewById(R.id.infoText);
        favButton = findViewById(R.id.addToFav);
        downloadButton = findViewById(R.id.download);
        readButton = findViewById(R.id.readBk);
        favCheck = findViewById(R.id.fav_check);
        downloadCheck = findViewById(R.id.down_check);
        backButton = findViewById(R.id.back_book);
        downloadProgressBar = findViewById(R.id.prog_dow);
        shareButton = findViewById(R.id.share_book);
        reviewEdit = findViewById(R.id.review_edit);
        addRatingButton = findViewById(R.id.add_rating_btn);
        ratingStar = findViewById(R.id.rating_star);
        userRatingBar = findViewById(R.id.rating_user);
        suggestedList = findViewById(R.id.suggested_rv);
        moreInfoLayout = findViewById(R.id.show_moreInfo);
        ratingLayout = findViewById(R.id.rating_layout);
        downloadLayout = findViewById(R.id.down_lay);
        downloadProgressText = findViewById(R.id.downProg);
        downloadText = findViewById(R.id.down_text);
        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        // Shown right away, before the book request is started.
        loadingView.setVisibility(View.VISIBLE);


        Intent i = getIntent();



        // Falls back to NO_VALUE (0) when the intent carries no "id" extra, and that 0 is still
        // passed to loadBookData.
        bookId = i.getIntExtra("id", NO_VALUE);

        currentUser = FirebaseAuth.getInstance().f;
        if (currentUser != null) {
            userId = currentUser.q0();
            // Reads the Users entry for this user id. The error callback is empty, so userInfo
            // simply stays null on failure.
            h_2.a().b("Users").f(userId).b(new u7.p_2() {

                @Override
                public void b(u7.a_2 dataSnapshot) {
                    userInfo = dataSnapshot.a(UserProfile.class);
                    if (userInfo != null) {
                        userInfo.getName();
                    }
                }

                @Override
                public void a(u7.b_2 errorInfo) {

                }
            });
        }

        SharedPreferences preferences = getSharedPreferences("444e038587eb0ed5cde36a8f30439ba55", MODE_PRIVATE);
        // The dialog is posted only while the "seen" flag is false or absent.
        if (!preferences.getBoolean("seen", false)) {
            // A zero delay still defers the runnable until onCreate has returned on the main
            // thread, so the layout exists when the dialog shows.
            new Handler().postDelayed(new ShowDialogRunnable(this), 0);
        }

        // The integer passed to each listener chooses which action that shared class performs. For
        // example, the back and favourite buttons both use FavoriteToggleListener, with 0 and 1.
        backButton.setOnClickListener(new FavoriteToggleListener(this, 0));

        shareButton.setOnClickListener(new ShareDownloadClickListener(this, 0));

        userRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        addRatingButton.setOnClickListener(new NavigationClickListener(this, 0));

        moreInfoLayout.setOnClickListener(new SocialClickListener(this, 0));

        ratingLayout.setOnClickListener(new ActionClickListener2(this, 0));

        favButton.setOnClickListener(new FavoriteToggleListener(this, 1));    
        downloadButton.setOnClickListener(new ShareDownloadClickListener(this, 1));
        readButton.setOnClickListener(new ActionClickListener(this, 0));
        dbHelper = new DbHelper(this);
        // Sets fields on the static instance j4.a_2.f, so the change affects every later user of
        // that object, and only then calls j4.b_2.a().
        i4.a_2 config = new i4.a_2();
        j4.a_2 options = j4.a_2.f;
        options.a = 20000;
        options.b = 20000;
        options.c = "PRDownloader";
        options.d = config;
        options.e = new m6.e_2();
        j4.b_2.a();
        loadBookData(bookId);
        // Registers BookCallback on the ".info/connected" path, and it receives this activity.
        h_2.a().b(".info/connected").b(new BookCallback(this));
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy() while the activity is still valid.
        if (bannerLayout != null)
            IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }


    @Override
    public final void onPause() {
       super.onPause();
       // Forwards pause and resume to the IronSource SDK so it can follow the activity lifecycle.
       IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    public final void loadBookData(int id) {
        if (isNetworkAvailable()) {
            JSONObject params = new JSONObject();
            try {
                // put only throws for a non-finite number. An int and a String cannot trigger
                // that, so the empty catch is not reached.
                params.put("bookID", id);
                params.put("userID", userId);
            } catch (JSONException e) {
            }
            // Posts the params to "getBookData.php", and BookLoadCallback receives the response
            // with this activity.
            BookFetcher bookFetcher = new BookFetcher("getBookData.php", params, new BookLoadCallback(this));
            bookFetcher.execute();
        } else {
            errorView.setVisibility(View.VISIBLE);
            // Showing a dialog on a finishing activity fails with a window token error, so the
            // dialog is skipped then. The error view and the toast still appear.
            if(!isFinishing()){
                AlertDialog alertDialog = new AlertDialog.Builder(BookView.this).create();
                alertDialog.setMessage("المرجو التأكد من الانترنت واعادة المحاولة");
                // The positive button's listener gets the same id, so the retry can target this
                // book.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "حسنا", new DialogPositionListener(BookView.this,id));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "الرجوع", new BookRetryDialogListener(BookView.this, 1));


                // With both flags off, the dialog can only be closed through its two buttons.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }        
            Toast.makeText(this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
        }

    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network. For example,
        // airplane mode gives null and returns false, and a connecting but not yet connected Wi-Fi
        // also returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void downloadBook() {
        // Checks the same file name the download would write. For example, title "Atlas" is looked
        // up as Atlas.pdf, so a finished download is never requested twice.
        if (!isBookDownloaded(book.getTitle())) {
            if (isNetworkAvailable()) {
                String url = book.getPdfUrl();
                // getExternalFilesDir points at app-specific storage, which needs no storage
                // permission from API 19.
                String dirPath = this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
                String fileName = book.getTitle() + ".pdf";
                l4.d_2 request = new l4.d_2(url, dirPath, fileName);
                l4.a_2 downloadRequest = new l4.a_2(request);
                // The same BookLoadCallback class used for the book request is attached to the
                // download request here.
                downloadRequest.l = new BookLoadCallback(this);
                downloadRequest.m = DownloadListeners.DEFAULT;

                downloadRequest.j = new TaskDispatcher(this, 6);
                downloadRequest.k = new e4.a_2() {

                };

                // download id: hash of the MD5 hex of url/dir/file
                StringBuilder pathBuilder = new StringBuilder(downloadRequest.a);

                pathBuilder.append(File.separator);
                pathBuilder.append(downloadRequest.b);
                pathBuilder.append(File.separator);
                pathBuilder.append(downloadRequest.c);

                String toHash = pathBuilder.toString();
                byte[] toHashBytes = null;
                try {
                    // MD5 and UTF-8 are required on every Java and Android runtime, so both
                    // catches only wrap checked exceptions.
                    toHashBytes = MessageDigest.getInstance("MD5").digest(toHash.getBytes("UTF-8"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("NoSuchAlgorithmException", e);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UnsupportedEncodingException", e);
                }

                // Each digest byte becomes two hex characters, so a 16-byte MD5 gives 32
                // characters.
                StringBuilder hexString = new StringBuilder(toHashBytes.length * 2);

                int length = toHashBytes.length;
                for (int i = 0; i < length; i++) {
                    // Masking turns the signed byte into 0–255. For example, byte -1 becomes 255
                    // and then "ff".
                    int j = toHashBytes[i] & 0xFF;
                    // Values below 16 give a single hex digit, so a leading zero keeps two
                    // characters per byte. For example, 10 becomes "0a" rather than "a".
                    if (j < 16) {
                        hexString.append("0");
                    }
                    hexString.append(Integer.toHexString(j));
                }


                // String.hashCode folds the 32-character hex into an int id. The same url, folder
                // and file name always give the same id.
                downloadRequest.n = hexString.toString().hashCode();

                j4.b_2 downloadQueue = j4.b_2.a();
                // The queue map is keyed by that id, so a second request for the same path
                // replaces the first entry.
                downloadQueue.a.put(downloadRequest.n, downloadRequest);
                downloadRequest.o = 1;
                // Each request gets the next value of the queue's shared counter.
                downloadRequest.d = downloadQueue.b.incrementAndGet();
                // Hands the request, wrapped in j4.c_2, to the executor reached through
                // f4.a_2.a().
                f4.a_2.a().a.a.submit(new j4.c_2(downloadRequest));
            } else {
                errorView.setVisibility(View.VISIBLE);
                if(!isFinishing()){
                    AlertDialog alertDialog = new AlertDialog.Builder(BookView.this).create();
                    alertDialog.setMessage("المرجو التأكد من الانترنت واعادة المحاولة");
                    // The positive button uses BookDialogListener with 1, and openReader uses 0,
                    // so each retry returns to its own action.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "حسنا", new BookDialogListener(BookView.this, 1));
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", DismissOnClickListener.DISMISS_ON_CLICK);

                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }        
                Toast.makeText(this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();

            }
        } else {
            // Reached when isBookDownloaded finds the PDF, and no network is needed for this case.
            Toast.makeText(this, "تم تنزيل الكتاب بالفعل", Toast.LENGTH_SHORT).show();
        }

    }


    public final void openReader() {
        if (isNetworkAvailable()) {
            // The reader gets the remote PDF url and isOnline=true, so this path always streams
            // rather than opening the local file.
            Intent intent = new Intent(BookView.this, ReadActivity.class);
            intent.putExtra("isOnline", true);
            intent.putExtra("url", book.getPdfUrl());
            startActivity(intent);
            // The reader starts first. The interstitial shows only if one is ready, otherwise
            // loading one lets a later call show it.
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
            else {
                IronSource.loadInterstitial();
            }

        } else {
            errorView.setVisibility(View.VISIBLE);
            if(!isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(BookView.this).create();
                alertDialog.setMessage("المرجو التأكد من الانترنت واعادة المحاولة");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "حسنا", new BookDialogListener(BookView.this, 0));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", DismissOnClickListener.DISMISS_ON_CLICK);

                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);

                alertDialog.show();
            }
            Toast.makeText(this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
        }

    }

    public final Boolean isBookDownloaded(String bookName) {
        // Builds the same folder, separator, title and ".pdf" path that downloadBook writes. The
        // File is concatenated through its toString.
        File file = new File(this.getApplicationContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + bookName + ".pdf");
        // Returns a boxed Boolean that downloadBook unboxes in its check.
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The View parameter matches the signature a layout onClick attribute needs.
     */
    public void aaa(View view) {

        Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type limits the chooser to apps that handle email. The subject and
        // body are Arabic prompts for the book title and a problem description.
        feedbackIntent.setType("message/rfc822");
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@bookapp.example"});
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "أكتب عنوان الكتاب هنا");
        feedbackIntent.putExtra(Intent.EXTRA_TEXT, "قم بوصف المشكل هنا");
        startActivity(Intent.createChooser(feedbackIntent, "أبلغ عن مشكل عبر الإيميل"));
    }

    public final void ensureLoggedIn() {
        if (currentUser != null) {
            // Signed in and online: the success result goes to UserReloadListener with 4. No
            // failure listener is attached here, so a failed call gives no feedback.
            if (isNetworkAvailable()) FirebaseAuth.getInstance(currentUser.s0()).i(currentUser, false).addOnSuccessListener(new UserReloadListener(this, 4));
            else {
                errorView.setVisibility(View.VISIBLE);
                if(!isFinishing()){
                    AlertDialog alertDialog = new AlertDialog.Builder(BookView.this).create();
                    alertDialog.setMessage("المرجو التأكد من الانترنت واعادة المحاولة");
                    // This uses BookRetryDialogListener with 0, and loadBookData's negative button
                    // uses 1.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "حسنا", new BookRetryDialogListener(BookView.this, 0));
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "إلغاء", DismissOnClickListener.DISMISS_ON_CLICK);

                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
                Toast.makeText(this, "يرجى الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Not signed in: builds and shows a prompt saying the feature needs a login, with a
            // login button wired to DialogActionListener2.
            if(!isFinishing()){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.a.f = "يرجى تسجيل الدخول كي تعمل هذه الخاصية";
                alertDialog.c("تسجيل الدخول", new DialogActionListener2(this, 0));

                alertDialog.b(DismissDialogListener.INSTANCE);
                alertDialog.d();
            }        
        }
    }
}
