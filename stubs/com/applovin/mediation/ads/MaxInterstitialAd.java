// Stand-in for the AppLovin MAX interstitial: never loads, so it is never ready unless a subclass says so.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    protected MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    // When ready (only a subclass can be), the ad is shown and closed at once.
    public void showAd() {
        if (isReady() && listener != null) {
            listener.onAdDisplayed(null);
            listener.onAdHidden(null);
        }
    }
}
