/*
 * Tests HomeBooksFragment, whose three lists (recent, top rated, top downloaded) are fetched from
 * BookServer. host() embeds any fragment in a MainScreen that stopped at its package check, after
 * filling in the fields the fragments read. The downloads and favorites tests reuse it. The tests
 * here cover the lists and the screens their headers open, the offline panels with their retry
 * buttons, and the error panels after a failed or malformed answer fed straight to a TaskAdapter.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.ArrayList;

import app.data.DbHelper;
import app.tasks.TaskAdapter;
import books.ui.HomeBooksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeBooksTest extends AppTest {
    static final String OFFLINE = "قم بتشغيل الإنترنت لإظهار الكتب";
    static final String ERROR = "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا";

    static MainScreen host(Fragment f) {
        // MainScreen's create() stops early, so dbHelper, downloadedFiles and navMenu are set by
        // hand before the fragment is attached.
        MainScreen m = MainScreenTest.stoppedAtCheck();
        m.dbHelper = new DbHelper(m);
        m.downloadedFiles = new ArrayList();
        m.navMenu = ((NavigationView) m.findViewById(R.id.nav_drawer)).getMenu();
        // The pager adapter holds just this one fragment; setting it on the ViewPager attaches the
        // fragment and runs its lifecycle.
        MainScreen.MainPagerAdapter a = new MainScreen.MainPagerAdapter(m.getSupportFragmentManager());
        a.addFragment(f);
        ((ViewPager) m.findViewById(R.id.viewerpager)).setAdapter(a);
        return m;
    }

    static String title(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title_book)).getText().toString();
    }

    static boolean panelsShow(HomeBooksFragment h, String text) {
        // All three panels must show the message: the recent panel is checked only by visibility,
        // while the other two must also contain the text.
        return h.recentNoInternet.getVisibility() == View.VISIBLE && shows(h.ratedNoInternet, text) && shows(h.downloadedNoInternet, text);
    }

    @Test
    public void showsTheThreeListsAndOpensTheirScreens() {
        HomeBooksFragment h = new HomeBooksFragment();
        MainScreen m = host(h);
        // Six rows per list are expected; the test waits on the downloaded list, then reads the
        // other two without waiting.
        await(() -> h.downloadedRecycler.getChildCount() == 6);
        assertEquals(6, h.recentRecycler.getChildCount());
        assertEquals("أساسيات قواعد البيانات", title(h.recentRecycler, 0));
        assertEquals("العادات الصغيرة", title(h.ratedRecycler, 0));
        assertEquals("مقدمة ابن خلدون", title(h.downloadedRecycler, 0));
        assertEquals(View.GONE, h.recentProgress.getVisibility());
        h.recentRecycler.getChildAt(1).performClick();
        // Row 1 of the recent list is book 9, so tapping it starts a screen with that id.
        assertEquals(9, next(m).getIntExtra("id", 0));
        // The header layouts and the booksCat values line up by index: each header opens ViewAll
        // with its category.
        int[] lists = {R.id.recently_added_layout, R.id.mostrated_layout, R.id.mostDownloaded_layout};
        String[] cats = {"recent", "topRated", "topDownloaded"};
        for (int i = 0; i < 3; i++) {
            m.findViewById(lists[i]).performClick();
            Intent all = next(m);
            assertEquals(ViewAll.class.getName(), all.getComponent().getClassName());
            assertEquals(cats[i], all.getStringExtra("booksCat"));
        }
        h.requestButton.performClick();
        assertEquals(OrderBookActivity2.class.getName(), next(m).getComponent().getClassName());
        // requestBtn22 lives in the MainScreen layout, so it is found through m, and it opens the
        // R.string.insta2 link.
        m.findViewById(R.id.requestBtn22).performClick();
        Intent insta = next(m);
        assertEquals(Intent.ACTION_VIEW, insta.getAction());
        assertEquals(m.getString(R.string.insta2), insta.getDataString());
    }

    @Test
    public void offlineShowsMessageInPanelsAndEachRetryReloads() {
        NetworkInfo net = network();
        offline();
        HomeBooksFragment h = new HomeBooksFragment();
        host(h);
        // Being offline during setup puts the message in all three panels at once, plus a toast.
        assertTrue(panelsShow(h, OFFLINE));
        assertEquals(OFFLINE, toast());
        network(net);
        // A retry on one panel reloads them all: the recent panel hides too, and the rated list
        // fills.
        h.ratedRetry.performClick();
        assertEquals(View.GONE, h.recentNoInternet.getVisibility());
        await(() -> h.ratedRecycler.getChildCount() == 6);
        offline();
        // Retrying while still offline brings every panel's message back.
        h.downloadedRetry.performClick();
        assertTrue(panelsShow(h, OFFLINE));
        network(net);
        h.recentRetry.performClick();
        assertEquals(View.GONE, h.downloadedNoInternet.getVisibility());
        // The progress bar shows right after the retry click and hides once the answer arrives.
        assertEquals(View.VISIBLE, h.recentProgress.getVisibility());
        await(() -> h.recentProgress.getVisibility() == View.GONE);
    }

    @Test
    public void failingOrMalformedAnswerShowsTheErrorMessage() {
        HomeBooksFragment h = new HomeBooksFragment();
        host(h);
        await(() -> h.recentRecycler.getChildCount() == 6);
        // A TaskAdapter bound to the fragment with 8, given a failed result, must switch the
        // panels to the ERROR text.
        new TaskAdapter(h, 8).onResult(false, null);
        assertTrue(panelsShow(h, ERROR));
        h.recentRetry.performClick();
        // A success whose recent entry holds only an id is handled as malformed: the same ERROR
        // panels show, plus a toast.
        new TaskAdapter(h, 8).onResult(true, "{\"recent\":[{\"id\":1}]}");
        assertTrue(panelsShow(h, ERROR));
        assertEquals(ERROR, toast());
        // The rated progress bar is hidden even though this answer never filled that list.
        assertEquals(View.GONE, h.ratedProgress.getVisibility());
    }
}
