/*
 * Base class for the Robolectric tests below. Before each test it calls BookServer.start(). Its
 * static helpers drive the main looper, build activities, switch the shadowed active network, and
 * read the latest dialog, toast and started intent. Click handlers and server callbacks post work
 * to the main looper, so a test acts first, then idles or awaits a condition, and only then
 * asserts. stoppedAtCheck builds an activity whose create() must throw, so tests can still reach
 * screens that stop there.
 */
package com.obvobex.alkawnlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import bookserver.BookServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the book server stand-in runs, and background work is awaited. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() {
        BookServer.start();
    }

    /** Runs the main looper until the condition holds; HTTP answers and listeners land there. */
    public static void await(BooleanSupplier condition) {
        // Polls at most 400 times, idling the looper and then sleeping 10 ms each round. A
        // condition therefore gets about 4 seconds of wall time, plus looper work, before the
        // final assert fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one that turns true in the last round still
        // passes, and one never met fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public static void idle() {
        // Runs the paused main looper until it has no due task left; delayed tasks stay queued
        // until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its views laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * An activity whose create() stopped at the package check (MainScreen, SearchActivity):
     * setBeforeCheck reads what create() sets just before it, so an earlier fault can't pass for it.
     */
    public static <T extends Activity> T stoppedAtCheck(Class<T> type, Intent intent, Function<T, Object> setBeforeCheck) {
        // Only create() is run on this controller, so no start or resume callback happens.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        try {
            c.create();
            // If create() returns normally, the package check did not stop it and the test fails.
            fail("package check passed");
        } catch (NullPointerException expected) {
        }
        // The probe must return non-null: a NullPointerException thrown earlier in create() would
        // leave that field unset and fail here.
        assertNotNull("create() stopped before the package check", setBeforeCheck.apply(c.get()));
        return c.get();
    }

    public static ConnectivityManager connectivity() {
        // ConnectivityManager of the application context; its shadow holds the active network the
        // app reads.
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkInfo network() {
        return connectivity().getActiveNetworkInfo();
    }

    public static void network(NetworkInfo info) {
        shadowOf(connectivity()).setActiveNetworkInfo(info);
    }

    public static void offline() {
        // A null active network is the offline state; tests save network() first and pass it back
        // to go online again.
        network(null);
    }

    public static void press(int button) {
        // Clicks the given button, such as BUTTON_POSITIVE, on the most recent AlertDialog, then
        // idles so the click's effects run before the caller asserts.
        dialog().getButton(button).performClick();
        idle();
    }

    public static AlertDialog dialog() {
        // Null when no AlertDialog has been shown in this test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity activity) {
        // Each call pops one intent from the shadow's queue, so two calls return two different
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a visible view under root shows the text. */
    public static boolean shows(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there; text
        // matches by substring, not equality.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            // Depth-first over the children; the first visible match returns true.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
