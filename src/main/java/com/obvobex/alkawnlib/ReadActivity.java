/*
 * Opens a PDF in a full-screen reader, either from a URL or from a URI. It restores the last page
 * and the night setting stored for that document in the default shared preferences. onCreate picks
 * the document key from the intent and loads the ads. Local files go straight to PDFView, while
 * online files go through PdfLoadTask. Between onStart and onStop a single-thread scheduler runs
 * PageSaveTask every ten minutes, and onDestroy writes the night flag back under the same key.
 * Leaving takes two back presses within two seconds, and shows an interstitial if one is ready.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActionClickListener;
import app.handlers.NavigationClickListener2;
import app.handlers.PdfLoadTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import reader.ReaderHandle;
import tasks.PageSaveTask;

public class ReadActivity extends AppCompatActivity {
    /**
     * Page opened when no page has been saved for the document.
     */
    public static final int defaultValue = 0;
    public Intent intent;
    public PDFView pdfView;
    public int lastPage;
    public Uri fileUri;
    public String onlineUrl;//online
    /**
     * Both are filled from getBooleanExtra, so they default to false rather than null when the
     * extras are absent.
     */
    public Boolean isOnline, isFromApp;
    public boolean isStarted;
    public ProgressBar progressBar;//pdf prog and online
    public boolean isNight;
    /**
     * Non-null only between onStart and onStop.
     */
    public ScheduledExecutorService pageSaver;//saving

    //Advertising variable
    public long lastBackPressTime;
    public IronSourceBannerLayout bannerLayout=null;

    @Override
    public final void onBackPressed(){
        // Exit needs two presses within 2000 ms. A press at 10000 ms followed by one at 11500 ms
        // passes, since 10000 + 2000 > 11500, while the first press only shows the toast. The time
        // is stored after either branch, so a slow press starts a new pair.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            } else IronSource.loadInterstitial();
        }
        else Toast.makeText(getBaseContext(), "إظغط مرتين للخروج من الكتاب", Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Retrieve from intent
        intent=getIntent();
        isOnline =intent.getBooleanExtra("isOnline",false);
        isFromApp =intent.getBooleanExtra("isFromApp",false);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The key suffix comes from one of three sources: the "url" extra when online, the "uri"
        // extra when opened from inside the app, or else the intent's data string. The matching
        // value must be present, since Uri.parse throws on null. For a suffix u the keys are
        // "lastPage" + u and "isNight" + u.
        if (isOnline){
            onlineUrl =intent.getStringExtra("url");
            lastPage =sharedPreferences.getInt("lastPage"+onlineUrl,defaultValue);
            isNight=sharedPreferences.getBoolean("isNight"+onlineUrl,false);
        }
        else if(isFromApp){
            fileUri= Uri.parse(intent.getStringExtra("uri"));
            lastPage =sharedPreferences.getInt("lastPage"+fileUri,defaultValue);
            isNight=sharedPreferences.getBoolean("isNight"+fileUri,false);
        }
        else {
            fileUri= Uri.parse(intent.getDataString());
            lastPage =sharedPreferences.getInt("lastPage"+fileUri,defaultValue);
            isNight=sharedPreferences.getBoolean("isNight"+fileUri,false);
        }

        //Set fullscreen
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_read);
        //Initialize interstitial ad
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else IronSource.loadInterstitial();

        //Applying fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //IronSource ad BANNER INITIALIZING
        RelativeLayout bannerLayouts = findViewById(R.id.AdBannerLayout);
        // The banner is kept in a field so onDestroy can release it.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerLayouts.addView(bannerLayout);
        IronSource.loadBanner(bannerLayout, "DefaultBanner");

        //start IronSource Interestial listener
        IronSource.setInterstitialListener(new InterstitialAdListener());

        pdfView=findViewById(R.id.pdf_viewer);
        progressBar=findViewById(R.id.prog_read);
        if (isOnline) {//Online
            // Only the online path shows the progress bar here; the local path leaves it as the
            // layout set it.
            progressBar.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.night_btn).setOnClickListener(new NavigationClickListener2(this, 1));
        findViewById(R.id.saveBk).setOnClickListener(new ActionClickListener(this, 2));

        // PdfLoadTask receives this activity and an empty one-slot stream array.
        if(isOnline)new PdfLoadTask(this, new InputStream[1]).execute();
        else{//Local
            // The two branches differ only in that the night branch also sets j to true. Both
            // assign lastPage to f and pass a ReaderHandle bound to this activity.
            if (isNight){
                PDFView.Configurator configurator = pdfView.fromUri(fileUri);
                configurator.e = null;
                configurator.f = lastPage;
                configurator.h = true;
                configurator.g = new ReaderHandle(this);
                configurator.j = true;
                configurator.load();
            }
            else{
                PDFView.Configurator configurator = pdfView.fromUri(fileUri);
                configurator.e = null;
                configurator.f = lastPage;
                configurator.h = true;
                configurator.g = new ReaderHandle(this);
                configurator.load();
            }
        }
    }

    @Override
    public final void onDestroy() {
        SharedPreferences.Editor e= PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Written under the same key built in onCreate, so the next opening of this document reads
        // it back; apply writes asynchronously.
        if (isOnline)e.putBoolean("isNight"+onlineUrl,isNight);
        else e.putBoolean("isNight"+fileUri,isNight);
        e.apply();
        //IronSource Banner Destroying
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isStarted=true;
        //Save page
        if (pageSaver==null) {
            pageSaver = Executors.newSingleThreadScheduledExecutor();
            // The first run comes 600 seconds after start, then one every 600 seconds, so a save
            // every ten minutes while the screen is started.
            pageSaver.scheduleAtFixedRate(new PageSaveTask(this, 3), 600, 600, TimeUnit.SECONDS);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        //Stop page saver and page saving tasks
        pageSaver.shutdownNow();
        pageSaver=null;
        isStarted=false;
    }


}
