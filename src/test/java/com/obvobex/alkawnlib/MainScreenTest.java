/*
 * Tests MainScreen, which holds the bottom bar, the three-page ViewPager and the navigation
 * drawer. Its create() stops at a package check, and stoppedAtCheck() asserts that stop. host()
 * redoes the rest of the setup so the pager, bottom bar and drawer can be driven. remote() points
 * the remote.config.file system property at a temp JSON file that the update check reads, and
 * clearRemote removes the property after each test. The tests cover the update dialog, the exit
 * prompt, page selection, the drawer counts and the drawer's last item.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.data.DbHelper;
import app.tasks.TaskAdapter;
import c7.t0_2;
import fragments.ChatFragment;
import fragments.MainFragment;
import fragments.SecondFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTest {

    @After
    public void clearRemote() {
        // A property left set would leak one test's remote config into the next.
        System.clearProperty("remote.config.file");
    }

    static MainScreen stoppedAtCheck() {
        // m.remoteConfig is the probe: it must already be set when create() throws.
        return stoppedAtCheck(MainScreen.class, new Intent(), m -> m.remoteConfig);
    }

    /** A MainScreen stopped at its package check, then set up the way the rest of onCreate would. */
    static MainScreen host() {
        MainScreen m = stoppedAtCheck();
        m.dbHelper = new DbHelper(m);
        m.currentUser = FirebaseAuth.getInstance().f;
        m.downloadedFiles = new ArrayList();
        ViewPager pager = m.findViewById(R.id.viewerpager);
        m.bottomNav = m.findViewById(R.id.nav_view);
        m.navigationView = m.findViewById(R.id.nav_drawer);
        m.drawerLayout = m.findViewById(R.id.drawer_layout);
        // A limit of 3 with three pages keeps every page alive, so switching pages never destroys
        // one.
        pager.setOffscreenPageLimit(3);
        // Bottom-bar selections go to a TaskAdapter built around the pager, which moves the pager
        // to the matching page.
        m.bottomNav.setOnNavigationItemSelectedListener(new TaskAdapter(pager, 7));
        MainScreen.MainPagerAdapter adapter = new MainScreen.MainPagerAdapter(m.getSupportFragmentManager());
        // Page order is 0 ChatFragment, 1 SecondFragment, 2 MainFragment; the fields keep handles
        // for the assertions.
        adapter.addFragment(m.firstFragment = new ChatFragment());
        adapter.addFragment(m.secondFragment = new SecondFragment());
        adapter.addFragment(m.thirdFragment = new MainFragment());
        pager.setAdapter(adapter);
        m.navigationView.setNavigationItemSelectedListener(m);
        m.navMenu = m.navigationView.getMenu();
        // Selecting main_nav starts the pager on page 2.
        m.bottomNav.setSelectedItemId(R.id.main_nav);
        // Sets the last drawer item's title from the sign-in state; visitor and user titles are
        // checked below.
        m.updateLogoutMenu();
        return m;
    }

    static void remote(String json) throws Exception {
        // The JSON goes into a temp file that is deleted when the JVM exits; the property gives
        // its path.
        File f = File.createTempFile("remote", ".json");
        f.deleteOnExit();
        Files.writeString(f.toPath(), json);
        System.setProperty("remote.config.file", f.getPath());
    }

    static void tapDrawer(MainScreen m, int index) {
        m.drawerLayout.o(m.navigationView);
        ((ViewGroup) m.navigationView.getChildAt(0)).getChildAt(index).performClick();
        // Every drawer tap must leave the navigation view GONE.
        assertEquals(View.GONE, m.navigationView.getVisibility());
    }

    @Test
    public void packageCheckStopsMainScreenAndSearchActivity() {
        MainScreen m = stoppedAtCheck();
        // The package name matches, yet navMenu is still null, so create() stopped before reaching
        // it; SearchTest.search checks the same stop for SearchActivity.
        assertEquals("com.obvobex.alkawnlib", m.getPackageName());
        assertNull(m.navMenu);
        SearchTest.search("java");
    }

    @Test
    public void remoteVersionAboveInstalledShowsUpdateDialogOpeningStore() throws Exception {
        // A remote version of 80 lies above the installed code, which the next test takes to be
        // 71.
        remote("{\"new_version_code_noor\":\"80\"}");
        MainScreen m = stoppedAtCheck();
        await(() -> dialog() != null);
        AlertDialog d = dialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent store = next(m);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obvobex.alkawnlib", store.getDataString());
        // Opening the store does not dismiss the update dialog.
        assertTrue(d.isShowing());
    }

    @Test
    public void noUpdateDialogWhenRemoteVersionEqualMissingOrNotANumber() throws Exception {
        // Three cases: equal to the installed code (71), key missing, and an empty string that is
        // not a number; none may show a dialog.
        for (String json : new String[]{"{\"new_version_code_noor\":\"71\"}", "{}", "{\"new_version_code_noor\":\"\"}"}) {
            remote(json);
            MainScreen m = stoppedAtCheck();
            // Waits until the fetched config has a result, then idles, so any dialog it would post
            // has had its chance before the check.
            await(() -> m.remoteConfig.parameterReader.activatedCache.b().getResult() != null);
            idle();
            // The JSON is the assert message, which names the failing case.
            assertNull(json, dialog());
        }
    }

    @Test
    public void backAsksAndExitFinishes() {
        MainScreen m = stoppedAtCheck();
        // Back only asks: the screen stays open until the Exit button is clicked.
        m.onBackPressed();
        AlertDialog d = dialog();
        assertFalse(m.isFinishing());
        assertEquals("خروج", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(m.isFinishing());
    }

    @Test
    public void bottomBarSelectsEachPage() {
        MainScreen m = host();
        ViewPager pager = m.findViewById(R.id.viewerpager);
        // host() selected main_nav, which put the pager on page 2.
        assertEquals(2, pager.getCurrentItem());
        ViewGroup row = (ViewGroup) m.bottomNav.getChildAt(0);
        for (int i = 0; i < 3; i++) {
            // Clicking bottom item i selects page i, in the order 0, 1, 2.
            row.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, pager.getChildAt(i).getVisibility());
        }
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
    }

    @Test
    public void drawerCountsFollowDownloadsFolderAndFavoritesTable() throws Exception {
        MainScreen m = host();
        File dir = m.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Three empty PDF files placed in the downloads folder.
        for (String name : new String[]{"a.pdf", "b.pdf", "c.pdf"}) new File(dir, name).createNewFile();
        m.refreshDownloadsMenu();
        // The title is a base text, two spaces and the count; with no files the count is dropped
        // and only the trailing spaces remain.
        assertEquals("الكتب المحملة  3", m.navMenu.findItem(R.id.downloaded_nav).getTitle().toString());
        new File(dir, "a.pdf").delete();
        new File(dir, "b.pdf").delete();
        new File(dir, "c.pdf").delete();
        m.refreshDownloadsMenu();
        assertEquals("الكتب المحملة  ", m.navMenu.findItem(R.id.downloaded_nav).getTitle().toString());

        m.refreshFavoritesMenu();
        assertEquals("الكتب المفضلة  ", m.navMenu.findItem(R.id.fav_nav).getTitle().toString());
        // Two rows are inserted straight into the favorites table, so the count reads the table
        // itself.
        for (int id = 1; id <= 2; id++) {
            ContentValues v = new ContentValues();
            v.put("bookID", id);
            m.dbHelper.getWritableDatabase().insert("favorites", null, v);
        }
        m.refreshFavoritesMenu();
        assertEquals("الكتب المفضلة  2", m.navMenu.findItem(R.id.fav_nav).getTitle().toString());
    }

    @Test
    public void drawerCountersOpenLibraryOnTheirTab() {
        MainScreen m = host();
        ViewPager pager = m.findViewById(R.id.viewerpager);
        // Drawer item 0 opens the library page (1) on its tab 1; item 1 switches it to tab 0.
        tapDrawer(m, 0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, m.secondFragment.pager.getCurrentItem());
        tapDrawer(m, 1);
        assertEquals(0, m.secondFragment.pager.getCurrentItem());
    }

    @Test
    public void drawerLastItemOpensWelcomeForVisitorAndSignsUserOut() {
        MainScreen visitor = host();
        // A visitor sees the log-in title on the last item, and tapping it opens RegisterActivity.
        assertEquals("تسجيل الدخول", visitor.navMenu.findItem(R.id.logout_nav).getTitle().toString());
        tapDrawer(visitor, 2);
        assertEquals(RegisterActivity.class.getName(), next(visitor).getComponent().getClassName());

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // auth.e.zzd is called with a new address and password before host(), so this screen shows
        // the log-out title.
        auth.e.zzd(auth.a, "drawer@mail.com", "secret1", null, new t0_2(auth));
        MainScreen user = host();
        assertEquals("تسجيل الخروج", user.navMenu.findItem(R.id.logout_nav).getTitle().toString());
        tapDrawer(user, 2);
        // The signed-in tap signs out, switches the title back, and starts no activity.
        assertNull(auth.f);
        assertEquals("تسجيل الدخول", user.navMenu.findItem(R.id.logout_nav).getTitle().toString());
        assertNull(next(user));
    }
}
