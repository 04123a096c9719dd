/*
 * Runs the app's main screen, made of three fragments in a ViewPager kept in step with a bottom
 * navigation bar, plus a side drawer. The drawer shows counts of downloaded files and saved
 * favorites and a login or logout entry. onCreate starts IronSource and seeds remote config with
 * the installed version code as the default for "new_version_code_noor". It then fetches and
 * activates the config, and shows an update dialog that cannot be cancelled when the remote code
 * is higher. It also compares the package name with the joined packageNamePart fields. The drawer
 * counters are refreshed in onResume and onPause, and updateLogoutMenu registers a user listener
 * that onDestroy removes. navMenu, dbHelper and downloadedFiles are assigned in onCreate, and
 * every menu refresh needs them.
 */
package com.obvobex.alkawnlib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;
import androidx.viewpager.widget.ViewPager;

import c7.q;

import config.ConfigCall;
import config.ConfigComponent;
import config.ConfigSettings;
import config.RemoteConfig;

import configdata.ConfigSnapshot;
import configdata.FetchContinuation;
import configdata.ListenerCall;
import configdata.ParameterReader;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.ironsource.mediationsdk.IronSource;

import core.AppRegistry;

import app.tasks.TaskAdapter;
import app.tasks.TaskDispatcher;

import steps.AfterDefaultsStep;
import steps.AfterFetchStep;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import handlers.ExitClickListener;
import app.handlers.DismissOnClickListener;
import handlers.OkClickListener;

import fragments.ChatFragment;
import fragments.MainFragment;
import fragments.SecondFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.DownloadEntry;
import models.UserProfile;

import app.data.DbHelper;

import compat.PermissionUtils;

public class MainScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public BottomNavigationView bottomNav;
    public DrawerLayout drawerLayout;
    public MenuItem selectedMenuItem;
    public DbHelper dbHelper;
    public NavigationView navigationView;
    /**
     * Read from FirebaseAuth in onCreate and cleared on logout. A null value means no user is
     * signed in, which drives the drawer's login and logout title.
     */
    public q currentUser;
    public PackageInfo packageInfo;
    public static final int DEFAULT_ZERO = 0;
    public RemoteConfig remoteConfig;
    public ChatFragment firstFragment;
    public SecondFragment secondFragment;
    public MainFragment thirdFragment;

    /**
     * Raw list of DownloadEntry objects, rebuilt from scratch by each refreshDownloadsMenu call.
     */
    public ArrayList downloadedFiles;
    public Menu navMenu;
    public u7.Ref userRef;
    public u7.p_2 userListener;

    /**
     * These six fragments are joined in field order and compared with getPackageName() in
     * onCreate.
     */
    public String packageNamePart1 = "c";
    public String packageNamePart2 = "om.";
    public String packageNamePart3 = "tech";
    public String packageNamePart4 = "xy.alkawn";
    public String packageNamePart5 = "li";
    public String packageNamePart6 = "b";

    /**
     * Lists the app-specific external Downloads directory and wraps each file as a DownloadEntry
     * with its name and file Uri. The count is appended to the drawer title only when it is not
     * zero. For example, three files give the title followed by "3", while an empty folder gives
     * the bare title.
     */
    public final void refreshDownloadsMenu() {

        File[] files = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();

        // Clearing first keeps repeated calls, such as on every resume and pause, from piling up
        // duplicate entries.
        downloadedFiles.clear();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];

            String filename = file.getName();
            Uri uri = Uri.fromFile(file);

            DownloadEntry downloadedFile = new DownloadEntry(filename, uri);

            downloadedFiles.add(downloadedFile);
        }

        String count = String.valueOf(downloadedFiles.size());
        MenuItem item = navMenu.findItem(R.id.downloaded_nav);
        // The count is compared as text, so "0" is the only value that drops the number.
        if (!count.equals("0")) {
            item.setTitle("الكتب المحملة  " + count);
        } else {
            item.setTitle("الكتب المحملة  ");
        }
    }

    /**
     * Counts the rows in the "favorites" table with DatabaseUtils.queryNumEntries and closes the
     * database right after the count. Zero rows leave the bare title, and for example 5 rows
     * append " 5".
     */
    public final void refreshFavoritesMenu() {
        MenuItem item = navMenu.findItem(R.id.fav_nav);

        SQLiteDatabase sqLiteDatabaseFavorites = dbHelper.getReadableDatabase();
        int numOfFavorites = (int) DatabaseUtils.queryNumEntries(sqLiteDatabaseFavorites, "favorites");
        sqLiteDatabaseFavorites.close();

        if (numOfFavorites > 0) {
            item.setTitle("الكتب المفضلة  " + (numOfFavorites));
        } else {
            item.setTitle("الكتب المفضلة  ");
        }
    }

    /**
     * Gets the current version code of app
     *
     * @return App version code
     */
    public final int getVersionCode() {
        // Reset on each call, so the field always reflects the latest lookup.
        packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("MYLOG", "NameNotFoundException: " + e.getMessage());
        }

        return packageInfo.versionCode;
    }

    /**
     * Also refreshes the downloads counter, then sets the logout item's title from currentUser.
     * Only a signed-in user gets a listener registered on the "Users" path under that user's id,
     * and its reference is kept in userRef and userListener for removal.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateLogoutMenu() {

        refreshDownloadsMenu();

        MenuItem item = navMenu.findItem(R.id.logout_nav);

        if (currentUser != null) {
            item.setTitle("تسجيل الخروج");
            // The listener holds this screen, so onDestroy removes it.
            userRef = u7.h_2.a().b("Users").f(currentUser.q0());
            userRef.b(userListener = new u7.p_2() {
                @Override
                public void a(u7.b_2 errorInfo) {
                }

                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void b(u7.a_2 dataSnapshot) {
                    UserProfile userProfile = dataSnapshot.a(UserProfile.class);
                }
            });
        } else {
            item.setTitle("تسجيل الدخول");
        }
    }

    @Override
    public final void onBackPressed() {
        // The back button does not leave directly. It shows a confirmation dialog whose buttons
        // are handled by ExitClickListener and DismissOnClickListener.DISMISS_ON_CLICK.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainScreen.this);
        builder.a.f = "هل تريد الخروج من التطبيق؟";
        ExitClickListener exitClickListener = new ExitClickListener(this, DEFAULT_ZERO);
        builder.c("خروج", exitClickListener);
        builder.b(DismissOnClickListener.DISMISS_ON_CLICK);
        builder.d();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Started before super.onCreate, for the interstitial and banner ad units.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_screen);

        Map<String, Object> defaultConfigMap = new HashMap<>();
        // The installed version code is the default. If nothing newer is fetched, the comparison
        // below finds remote equal to installed, and no dialog appears.
        defaultConfigMap.put("new_version_code_noor", String.valueOf(getVersionCode()));

        remoteConfig = AppRegistry.getInstance().get(ConfigComponent.class).getDefault();

        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        // 26000 seconds is about 7.2 hours between fetches.
        settingsBuilder.fetchIntervalSeconds = 26000L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        // ConfigCall applies these settings as a task on remoteConfig's executor. The returned
        // Task is not kept.
        Tasks.call(remoteConfig.executor, new ConfigCall(remoteConfig, settings, 0));

        // Store the default values, byte arrays as text
        Map<String, String> defaultConfigsStringMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultConfigMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                // byte[] values are turned into text with the platform default charset. The map
                // here holds only one String value.
                defaultConfigsStringMap.put(entry.getKey(), new String((byte[]) value));
            } else {
                defaultConfigsStringMap.put(entry.getKey(), value.toString());
            }
        }

        ConfigSnapshot defaultConfigsSnapshot = null;
        try {
            defaultConfigsSnapshot = new ConfigSnapshot(new JSONObject(defaultConfigsStringMap),
                    ConfigSnapshot.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // The task created here is discarded, so a bad defaults map only logs the error and
            // skips storing defaults.
            Tasks.forResult(null);
        }
        if (defaultConfigsSnapshot != null) {
            // Defaults are written to defaultsCache only when the snapshot was built.
            remoteConfig.defaultsCache.c(defaultConfigsSnapshot).onSuccessTask(AfterDefaultsStep.INSTANCE);
        }

        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.fetchHandler;
        // The stored "minimum_fetch_interval_in_seconds" value becomes the expiration handed to
        // FetchContinuation.
        long defaultExpirationInSeconds = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.j);
        // Runs a fetch, then AfterFetchStep, then TaskDispatcher with selector 5 on the config
        // executor. The final listener is bound to this activity and runs only while it is active.
        fetchHandler.f.b().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, defaultExpirationInSeconds)).onSuccessTask(AfterFetchStep.INSTANCE).onSuccessTask(remoteConfig.executor, new TaskDispatcher(remoteConfig, 5)).addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {

                    String newVersionCode;

                    // Looks up the activated value first and falls back to the defaults cache when
                    // the activated snapshot is missing or lacks the key.
                    ParameterReader configContainer = remoteConfig.parameterReader;
                    ConfigSnapshot activatedConfigs = ParameterReader.getConfig(configContainer.activatedCache);
                    if (activatedConfigs != null) {
                        try {
                            newVersionCode = activatedConfigs.configs.getString("new_version_code_noor");
                        } catch (JSONException e) {
                            newVersionCode = null;
                        }
                    } else {
                        newVersionCode = null;
                    }

                    if (newVersionCode != null) {
                        // When an activated value exists, each registered BiConsumer is sent the
                        // activated snapshot on the config executor. The set is locked while it is
                        // iterated.
                        ConfigSnapshot fetchedConfigs = ParameterReader.getConfig(configContainer.activatedCache);
                        if (fetchedConfigs != null) {
                            synchronized (configContainer.listeners) {
                                for (BiConsumer consumer : (HashSet<BiConsumer>) configContainer.listeners) {
                                    configContainer.executor.execute(new ListenerCall(consumer, fetchedConfigs));
                                }
                            }
                        }
                    } else {
                        ConfigSnapshot defaultConfigs = ParameterReader.getConfig(configContainer.defaultsCache);
                        if (defaultConfigs != null) {
                            try {
                                newVersionCode = defaultConfigs.configs.getString("new_version_code_noor");
                            } catch (JSONException e) {
                                newVersionCode = null;
                            }
                        }

                        // When the key is in neither cache, a warning is logged and "" is used,
                        // which then parses to 0.
                        if (newVersionCode == null) {
                            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "new_version_code_noor"));
                            newVersionCode = "";
                        }
                    }

                    // Example: a remote "42" with installed version 41 shows the dialog. "41" or
                    // lower shows nothing, and so does a value that is not a number.
                    int remoteVersionCode;
                    try {
                        remoteVersionCode = Integer.parseInt(newVersionCode);
                    } catch (NumberFormatException e) {
                        remoteVersionCode = 0;
                    }
                    // getVersionCode is called again here rather than reusing the default stored
                    // earlier.
                    if (remoteVersionCode > getVersionCode()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(MainScreen.this)
                                .setTitle("تحديث جديد!")
                                .setIcon(R.drawable.gg)
                                .setMessage("يرجى تحديث التطبيق من متجر جوجل بلاي إلى آخر نسخة للإستمرار في استخدامه")
                                .setPositiveButton("تحديث الآن", null)
                                .show();
                        // Blocks dismissal by the back button and by touches outside the dialog,
                        // so the dialog stays until the app moves on.
                        alertDialog.setCancelable(false);
                        OkClickListener okClickListener = new OkClickListener(MainScreen.this);
                        // Setting the positive button's click listener after show replaces the
                        // default close-on-tap, so the dialog stays up while OkClickListener runs.
                        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        button.setOnClickListener(okClickListener);
                    }

                } else {
                    Log.e("MYLOG", "mFirebaseRemoteConfig.fetchAndActivate() NOT Successful");
                }

            }
        });
        IronSource.setConsent(true);

        // Joins the six packageNamePart fields in order and compares them with the running package
        // name. Any mismatch ends onCreate at the throw below.
        if (getPackageName().compareTo(packageNamePart1 + packageNamePart2 + packageNamePart3
                + packageNamePart4 + packageNamePart5 + packageNamePart6) != DEFAULT_ZERO) {
            // throw null raises a NullPointerException.
            throw null;
        }

        /* Set colored navigation bar */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }

        // Needed by refreshFavoritesMenu, which onResume calls after onCreate.
        dbHelper = new DbHelper(this);

        //current user
        currentUser = FirebaseAuth.getInstance().f;

        //file module
        downloadedFiles = new ArrayList();

        ViewPager viewPager = findViewById(R.id.viewerpager);
        bottomNav = findViewById(R.id.nav_view);
        navigationView = findViewById(R.id.nav_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);

        // With three pages, a limit of 3 keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // Bottom navigation taps are routed to the pager through TaskAdapter, with selector 7.
        bottomNav.setOnNavigationItemSelectedListener(new TaskAdapter(viewPager, 7));

        viewPager.b(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Unchecks the previously selected item. On the first page change nothing is
                // stored yet, so item 0 is unchecked instead. Page positions must match the bottom
                // menu order, so swiping to page 2 checks menu item 2.
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    bottomNav.getMenu().getItem(0).setChecked(false);
                }

                bottomNav.getMenu().getItem(position).setChecked(true);
                selectedMenuItem = bottomNav.getMenu().getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        secondFragment = new SecondFragment();
        firstFragment = new ChatFragment();
        thirdFragment = new MainFragment();

        // The order of these calls sets the pager positions: 0 is ChatFragment, 1 is
        // SecondFragment, 2 is MainFragment.
        mainPagerAdapter.addFragment(firstFragment);
        mainPagerAdapter.addFragment(secondFragment);
        mainPagerAdapter.addFragment(thirdFragment);

        viewPager.setAdapter(mainPagerAdapter);
        // Drawer taps are handled by onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(MainScreen.this);

        // Must be assigned before updateLogoutMenu below, since it and both refresh methods look
        // items up in navMenu.
        navMenu = navigationView.getMenu();

        bottomNav.setSelectedItemId(R.id.main_nav);

        updateLogoutMenu();
    }


    /**
     * The drawer's items: the counters open the library page on their tab, and the last item signs
     * the user out, or opens the welcome screen for a visitor.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.fav_nav || id == R.id.downloaded_nav) {
            bottomNav.setSelectedItemId(R.id.library_nav);
            // Favorites opens tab 0 and downloads opens tab 1 of secondFragment's pager.
            secondFragment.pager.setCurrentItem(id == R.id.fav_nav ? 0 : 1);
        } else if (id == R.id.logout_nav) {
            if (currentUser != null) {
                FirebaseAuth.getInstance().signOut();
                // Cleared before updateLogoutMenu, so the title switches to login and no new user
                // listener is registered.
                currentUser = null;
                updateLogoutMenu();
            } else {
                startActivity(new Intent(this, RegisterActivity.class));
            }
        }
        // The drawer closes for every item. Returning true marks the item as selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public final void onPause() {
        // Both counters are refreshed on pause and on resume, so returning from other screens
        // shows current counts.
        refreshDownloadsMenu();
        refreshFavoritesMenu();
        super.onPause();
        // Forwards the lifecycle to IronSource after the superclass call.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        refreshDownloadsMenu();
        refreshFavoritesMenu();
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onDestroy() {
        // userRef and userListener are set together in updateLogoutMenu, so a non-null listener
        // means the reference is set too.
        if (userListener != null) {
            userRef.removeEventListener(userListener);
        }
        super.onDestroy();
    }



    /**
     * Pager adapter backed by a list in insertion order. a(position) returns the fragment at that
     * index, and getCount is the list size. A position at or beyond the size throws
     * IndexOutOfBoundsException.
     */
    public static final class MainPagerAdapter extends e0_2 {

        public final ArrayList fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment a(int position) {
            return (Fragment) (this.fragments.get(position));
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        public final void addFragment(Fragment fragment) {
            this.fragments.add(fragment);
        }
    }
}
