/*
 * IronSource interstitial callback that requests a new interstitial load when an ad closes or
 * fails to show, so another is being fetched for the next attempt. Every other event is ignored.
 */
package app.library;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialReloadListener implements InterstitialListener {
    public final void onInterstitialAdClicked() {
    }

    public final void onInterstitialAdOpened() {
    }

    public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    public final void onInterstitialAdReady() {
    }

    public final void onInterstitialAdClosed() {
        IronSource.loadInterstitial();
    }

    public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        IronSource.loadInterstitial();
    }

    public final void onInterstitialAdShowSucceeded() {
    }
}
