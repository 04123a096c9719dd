/*
 * Shows the splash layout for five seconds while loading an interstitial ad, reading saved
 * settings, sending an update check when online, and installing an HTTP response cache. When the
 * delay ends, it shows the ad if it is ready, or else opens MainScreen directly. Once a shown ad
 * closes, or fails to display, onAdHidden opens MainScreen, so the user reaches MainScreen in each
 * case.
 */
package com.obvobex.alkawnlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import callbacks.BookFetchListener;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import network.BookFetcher;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity implements MaxAdListener {
    public boolean backUp = false;
    public Intent mainIntent;
    public MaxInterstitialAd interstitialAd;
    public SharedPreferences prefs;
    public String link = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.view.View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets content draw beneath the status bar, and LAYOUT_STABLE keeps the
        // insets fixed when the bars change. Together with the transparent status bar colour, the
        // layout shows through behind the bar.
        decorView.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = getWindow();

        // Both calls need API 21. setStatusBarColor takes effect only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_splash_screen);

        // The listener is set before loading so that load callbacks reach this activity. Loading
        // starts at once so the ad has the full 5000 ms delay to become ready.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        // init
        prefs = getSharedPreferences("AlkawnLibrary", Context.MODE_PRIVATE);
        // When a key is absent, these fall back to false and null.
        backUp = prefs.getBoolean("isBackUp", false);
        link = prefs.getString("Link", null);

        // check for update
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, and the null check then
        // makes isConnected false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if(isConnected){
            JSONObject object = new JSONObject();
            try {
                object.put("PN", "com.obvobex.alkawnlib");
                // With constant, non-null keys and plain values, put does not throw, so this catch
                // is not reached in practice.
                object.put("VC", 71);
            } catch (JSONException e) {
                // ignored
            }
            // The request sends this activity and the value 5 to BookFetchListener. Without a
            // network, the check is skipped silently.
            BookFetcher fetch = new BookFetcher("checkUpdate2.php",object, new BookFetchListener(this, 5));
            fetch.execute();
        }

        // Creates 10 MiB of HTTP response cache
        try {
            File httpCacheDir = new File(this.getCacheDir(), "http");
            // The product is computed in int as 10,485,760, far below overflow, and then widened
            // to long.
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB

            // If install fails, startup carries on without a response cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            // ignored
        }

        mainIntent = new Intent(this, MainScreen.class);
        // The not-ready branch starts MainScreen here; after a shown ad, onAdHidden does.
        new Handler().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                startActivity(mainIntent);
                overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out);
                finish();
            }
        }, 5000);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Calling finish removes the splash, so pressing back in MainScreen does not return here.
        startActivity(mainIntent);
        overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * A failed load leaves isReady false, so the timer's else branch opens MainScreen and nothing
     * is needed here.
     */
    @Override
    public void onAdLoadFailed(String s, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Sending a display failure here means the user still reaches MainScreen when showAd
        // cannot display the ad.
        onAdHidden(ad);
    }
}
