/*
 * Tests SplashScreen. It fetches update info from BookServer, stores the backup flag and link in
 * the AlkawnLibrary preferences, and may offer an update dialog. After five seconds it moves on to
 * MainScreen, first showing an interstitial ad if one is ready. pass() advances the paused main
 * looper's clock so the five-second delay can be stepped through. BookFetchListener is driven
 * directly to cover the no-update and failed-fetch answers.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;

import java.time.Duration;

import callbacks.BookFetchListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {
    static final String LINK = "https://play.google.com/store/apps/details?id=com.obvobex.alkawnlib";

    static void pass(int seconds) {
        // idleFor moves the looper clock forward and runs the tasks due by then, so delayed posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void assertOpensMainScreen(SplashScreen s) {
        assertEquals(MainScreen.class.getName(), next(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashOffersServerUpdateAndStoresLink() {
        SplashScreen s = start(SplashScreen.class, new Intent());
        // The dialog appears only after the server answers, so the test waits for it.
        await(() -> dialog() != null);
        AlertDialog d = dialog();
        assertEquals("يتوفر اصدار جديد من التطبيق، المرجو التحديث", shadowOf(d).getMessage().toString());
        SharedPreferences prefs = s.getSharedPreferences("AlkawnLibrary", Context.MODE_PRIVATE);
        // The default is true, so reading false proves the server's isBackUp value was written.
        assertFalse(prefs.getBoolean("isBackUp", true));
        assertEquals(LINK, prefs.getString("Link", null));

        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent update = next(s);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(LINK, update.getDataString());
        // Positive opens the store link but leaves the splash open.
        assertFalse(s.isFinishing());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Negative finishes the splash, and no MainScreen start follows even after the five
        // seconds pass.
        assertTrue(s.isFinishing());
        pass(5);
        assertNull(next(s));
    }

    @Test
    public void splashOpensMainScreenAfterFiveSecondsOrAfterReadyAdCloses() {
        SplashScreen s = start(SplashScreen.class, new Intent());
        await(() -> dialog() != null);
        // Nothing at 4 s and MainScreen at 5 s pins the delay to five seconds.
        pass(4);
        assertNull(next(s));
        pass(1);
        assertOpensMainScreen(s);

        offline();
        SplashScreen withAd = start(SplashScreen.class, new Intent());
        boolean[] shownBeforeMain = {false};
        // An ad subclass that reports itself ready and records whether showAd ran before any
        // activity was started.
        withAd.interstitialAd = new MaxInterstitialAd("unit", withAd) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd() {
                shownBeforeMain[0] = shadowOf(withAd).peekNextStartedActivity() == null;
                super.showAd();
            }
        };
        // The splash is set as the ad's listener, so it receives the ad's callbacks, including its
        // close.
        withAd.interstitialAd.setListener(withAd);
        pass(5);
        assertTrue(shownBeforeMain[0]);
        assertOpensMainScreen(withAd);
    }

    @Test
    public void noUpdateOfferedWhenServerSaysNoneOrFetchFails() {
        offline();
        SplashScreen s = start(SplashScreen.class, new Intent());
        // With update false no dialog shows, yet isBackUp and Link from the same answer are still
        // stored.
        new BookFetchListener(s, 5).onResult(true, "{\"update\":false,\"isBackUp\":true,\"Link\":\"https://example.org/app\"}");
        idle();
        assertNull(dialog());
        SharedPreferences prefs = s.getSharedPreferences("AlkawnLibrary", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isBackUp", false));
        assertEquals("https://example.org/app", prefs.getString("Link", null));
        // A failed fetch shows no dialog and leaves s.link at the link from the earlier answer.
        new BookFetchListener(s, 5).onResult(false, null);
        idle();
        assertNull(dialog());
        assertEquals("https://example.org/app", s.link);
    }
}
