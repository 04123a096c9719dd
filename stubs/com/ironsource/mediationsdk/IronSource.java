// Stand-in for the IronSource ads SDK: banners are empty views, no interstitial is ever ready, the rest does nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Unlike the SDK, no ad ever loads: banners stay empty, isInterstitialReady is always false, and
 * no listener is called.
 */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, BANNER }

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
    }

    public static void setConsent(boolean consent) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
    }

    public static void loadInterstitial() {
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placement) {
    }
}
