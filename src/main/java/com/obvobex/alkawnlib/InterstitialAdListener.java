/*
 * Keeps an interstitial ad queued: after an interstitial closes or fails to show, it asks
 * IronSource to load the next one, so a later isInterstitialReady check can succeed. All other
 * callbacks do nothing.
 */
package com.obvobex.alkawnlib;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialAdListener implements InterstitialListener {
    @Override
    public void onInterstitialAdReady() {}

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {}

    @Override
    public void onInterstitialAdOpened() {}

    @Override
    public void onInterstitialAdClosed() {
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // A failed show leaves no ad ready, so the load starts here instead of waiting for a
        // screen to request one.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {}

    @Override
    public void onInterstitialAdShowSucceeded() {}
}
