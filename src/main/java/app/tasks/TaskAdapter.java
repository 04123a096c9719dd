/*
 * Adapts one target object to many callback interfaces. onResult fills a home screen's three book
 * rows from a JSON reply, and apply clears dropped-event rows and stamps the metrics upload time.
 * c wires in a provided component, then reacts to a finished task, d forwards to g(), and a
 * switches pager pages. Only c and then read variant. The other methods always cast target to
 * their own type, so the variant chosen at construction must match the interface the instance is
 * registered under.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.list.BookAdapter;

import app.model.Book;
import network.BookFetcher;
import books.ui.HomeBooksFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import h5.y_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback; {@link #variant} selects which target the calls act on.
 */
public final class TaskAdapter implements i5.b_2.a_2, y_2.a_2, s8.a_2.a_3, Continuation, BottomNavigationView.b_2, BookFetcher.Callback, ic.p_2.b_2 {
    public final int variant;

    public final Object target;

    public TaskAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onResult(boolean success, String response) {
        HomeBooksFragment homeBooksFragment = (HomeBooksFragment) this.target;
        // All three spinners are hidden first, whether the request succeeded or not.
        homeBooksFragment.recentProgress.setVisibility(View.GONE);
        homeBooksFragment.ratedProgress.setVisibility(View.GONE);
        homeBooksFragment.downloadedProgress.setVisibility(View.GONE);
        if (success) {
            try {
                JSONObject json = new JSONObject(response);
                // Each row gets a fresh list. When the key is absent the list stays empty, but an
                // adapter is still installed, which clears the row's previous books.
                homeBooksFragment.recentItems = new ArrayList<>();
                if (json.has("recent")) {
                    JSONArray recent = json.getJSONArray("recent");
                    for (int i = 0; i < recent.length(); i++) {
                        JSONObject item = recent.getJSONObject(i);
                        // Only id, title, author, image, rating and downloads come from JSON; the
                        // other Book arguments are fixed null or zero values. A missing key or
                        // wrong type throws JSONException and ends parsing. The rating goes from
                        // double to BigDecimal to float, so 4.5 is stored as 4.5f.
                        homeBooksFragment.recentItems.add(new Book(item.getInt("id"), item.getString("title"), item.getString("author"), null, 0, null, item.getString("image"), null, 0, BigDecimal.valueOf(item.getDouble("rating")).floatValue(), 0.0F, item.getInt("downloads")));
                    }
                }
                // reverseLayout is true, so item 0 is placed at the end of the row rather than its
                // start.
                homeBooksFragment.recentRecycler.setLayoutManager(new LinearLayoutManager(homeBooksFragment.getActivity(), LinearLayoutManager.HORIZONTAL, true));
                homeBooksFragment.recentRecycler.setHasFixedSize(true);
                homeBooksFragment.recentAdapter = new BookAdapter(homeBooksFragment.getActivity(), homeBooksFragment.recentItems);
                homeBooksFragment.recentRecycler.setAdapter(homeBooksFragment.recentAdapter);
                homeBooksFragment.recentAdapter.notifyDataSetChanged();
                // If parsing fails in a later section, rows already rebuilt keep their new
                // adapters. The failing row and those after it keep their old adapters, even
                // though their item fields may already point at new lists.
                homeBooksFragment.ratedItems = new ArrayList<>();
                if (json.has("topRated")) {
                    JSONArray topRated = json.getJSONArray("topRated");
                    for (int i2 = 0; i2 < topRated.length(); i2++) {
                        JSONObject item = topRated.getJSONObject(i2);
                        homeBooksFragment.ratedItems.add(new Book(item.getInt("id"), item.getString("title"), item.getString("author"), null, 0, null, item.getString("image"), null, 0, BigDecimal.valueOf(item.getDouble("rating")).floatValue(), 0.0F, item.getInt("downloads")));
                    }
                }
                homeBooksFragment.ratedRecycler.setLayoutManager(new LinearLayoutManager(homeBooksFragment.getActivity(), LinearLayoutManager.HORIZONTAL, true));
                homeBooksFragment.ratedRecycler.setHasFixedSize(true);
                homeBooksFragment.ratedAdapter = new BookAdapter(homeBooksFragment.getActivity(), homeBooksFragment.ratedItems);
                homeBooksFragment.ratedRecycler.setAdapter(homeBooksFragment.ratedAdapter);
                homeBooksFragment.ratedAdapter.notifyDataSetChanged();
                homeBooksFragment.downloadedItems = new ArrayList<>();
                if (json.has("topDownloaded")) {
                    JSONArray topDownloaded = json.getJSONArray("topDownloaded");
                    for (int i3 = 0; i3 < topDownloaded.length(); i3++) {
                        JSONObject item = topDownloaded.getJSONObject(i3);
                        homeBooksFragment.downloadedItems.add(new Book(item.getInt("id"), item.getString("title"), item.getString("author"), null, 0, null, item.getString("image"), null, 0, BigDecimal.valueOf(item.getDouble("rating")).floatValue(), 0.0F, item.getInt("downloads")));
                    }
                }
                homeBooksFragment.downloadedRecycler.setLayoutManager(new LinearLayoutManager(homeBooksFragment.getActivity(), LinearLayoutManager.HORIZONTAL, true));
                homeBooksFragment.downloadedRecycler.setHasFixedSize(true);
                homeBooksFragment.downloadedAdapter = new BookAdapter(homeBooksFragment.getActivity(), homeBooksFragment.downloadedItems);
                homeBooksFragment.downloadedRecycler.setAdapter(homeBooksFragment.downloadedAdapter);
                homeBooksFragment.downloadedAdapter.notifyDataSetChanged();
            } catch (JSONException unused) {
                // Malformed JSON and a failed request show the same error message.
                homeBooksFragment.showError("لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا");
            }
        } else {
            homeBooksFragment.showError("لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا");
        }
    }

    @Override
    public Object apply(Object obj) {
        y_2 eventStore = (y_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // Rows are deleted first, then eventStore.b.a() is stored as last_metrics_upload_ms. The
        // update has no WHERE clause, so every row of global_log_event_state gets the same value.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a()).execute();
        return null;
    }

    @Override
    public void c(s8.b_2 provider) {
        switch (this.variant) {
            case 2:
                f7.a_2 analyticsProxy = (f7.a_2) this.target;
                Objects.requireNonNull(analyticsProxy);
                l2.q.a.r("AnalyticsConnector now available.");
                y6.a_2 connector = (y6.a_2) provider.get();
                g.q eventLogger = new g.q(connector);
                f7.b_2 listener = new f7.b_2();
                // Registration is tried under origin "clx" first and falls back to "crash". A
                // non-null handle from either one means the listener is in place.
                y6.a_2.a_3 handle = connector.g("clx", listener);
                if (handle == null) {
                    // Written only when debug logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
                    }
                    handle = connector.g("crash", listener);
                    if (handle != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
                    }
                }
                if (handle != null) {
                    l2.q.a.r("Registered Firebase Analytics listener.");
                    h7.d_2 receiver = new h7.d_2();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    h7.c_2 sender = new h7.c_2(eventLogger);
                    // Queued events in analyticsProxy.c are replayed into the new receiver, and
                    // both objects are swapped in under the proxy's monitor. Code locking the same
                    // proxy therefore sees either the state before or the state after, never a
                    // receiver without its sender.
                    synchronized (analyticsProxy) {
                        Iterator<i7.a_2> it = analyticsProxy.c.iterator();
                        while (it.hasNext()) {
                            receiver.b(it.next());
                        }
                        listener.b = receiver;
                        listener.a = sender;
                        analyticsProxy.b = receiver;
                        analyticsProxy.a = sender;
                    }
                    return;
                }
                // Reached only when both registrations returned null.
                l2.q.a.D("Could not register Firebase Analytics listener; a listener is already registered.", null);
                return;
            // Variant 4 and the default branch only store the provided component in the target's b
            // field. Every variant other than 2 and 4 takes the default branch.
            case 4:
                ((v7.c_2) this.target).b.set((b7.a_2) provider.get());
                return;
            default:
                ((v7.e_2) this.target).b.set((d7.b_2) provider.get());
                return;
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.variant) {
            case 3:
                ((CountDownLatch) this.target).countDown();
                return null;
            default:
                c9.b_2 remoteConfig = (c9.b_2) this.target;
                Objects.requireNonNull(remoteConfig);
                // Returns FALSE only for an unsuccessful task. Every successful path returns TRUE,
                // including a null result and failed experiment updates, which are only logged.
                if (task.isSuccessful()) {
                    d9.d_2 configCache = remoteConfig.d;
                    synchronized (configCache) {
                        // The cache's pending task becomes an already completed one holding null.
                        // Then the file named by storage.b is deleted. Each step runs under its
                        // own object's lock.
                        configCache.c = Tasks.forResult(null);
                    }
                    d9.i_2 storage = configCache.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    if (task.getResult() != null) {
                        JSONArray experiments = ((d9.e_2) task.getResult()).d;
                        if (remoteConfig.b != null) {
                            try {
                                // A null remoteConfig.b skips the experiment update without any
                                // log.
                                remoteConfig.b.c(c9.b_2.a(experiments));
                                return Boolean.TRUE;
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (v6.a_2 e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                        return Boolean.TRUE;
                    }
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    @Override
    public Object d() {
        // Calls g() on the target whatever the variant.
        return ((h5.c_2) this.target).g();
    }

    /**
     * Variant 7, the bottom bar: the page at the tapped item's place in the bar, which is its
     * order in the menu, becomes the current page.
     */
    @Override
    public boolean a(MenuItem item) {
        ((ViewPager) this.target).setCurrentItem(item.getOrder());
        return true;
    }
}
