/*
 * Handles book-server answers for two screens, chosen by variant. The splash screen saves the
 * server's backup flag and link in its preferences and may offer an update. A ViewAll list fills
 * its RecyclerView. The static books parser is shared with the search screen. On the list path the
 * loading view is hidden first, and a failure shows the error view, a retry-or-back dialog if the
 * screen is still alive, and a toast.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.handlers.DialogActionListener;
import app.handlers.DialogActionListener2;
import app.handlers.FinishDialogClickListener;
import app.model.Book;
import app.ui.list.AllBooksAdapter;

import com.obvobex.alkawnlib.SplashScreen;
import com.obvobex.alkawnlib.ViewAll;

import java.util.ArrayList;

import network.BookFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Variant 5: the splash screen's update check (checkUpdate2.php). Any other variant: the books of
 * a ViewAll list (getAllBooks.php); a failed fetch or bad answer shows the error view, a blocking
 * dialog and a toast.
 */
public final class BookFetchListener implements BookFetcher.Callback {
    public static final String ERROR = "لقد واجهنا مشكل، المرجو اعادة المحاولة لاحقا";
    public final Object target;
    public final int variant;

    public BookFetchListener(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    /**
     * The books of a {"books": [...]} answer; each needs id, title, author, category, image,
     * rating and downloads.
     */
    public static ArrayList<Book> books(String response) throws JSONException {
        // A missing "books" key or any missing required field throws, so one bad entry fails the
        // whole answer; an empty array gives an empty list.
        JSONArray a = new JSONObject(response).getJSONArray("books");
        ArrayList<Book> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject b = a.getJSONObject(i);
            // List answers carry no description, page count, PDF URL, ratings count or size, so
            // these are null or zero, and the rating is narrowed from double to float.
            list.add(new Book(b.getInt("id"), b.getString("title"), b.getString("author"), null, 0,
                    b.getString("category"), b.getString("image"), null, 0, (float) b.getDouble("rating"), 0f,
                    b.getInt("downloads")));
        }
        return list;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (variant == 5) {
            SplashScreen splash = (SplashScreen) target;
            // No answer or a bad one: the app starts without an update offer.
            if (!success) return;
            try {
                JSONObject o = new JSONObject(response);
                // Both values reach the preferences before "update" is read, so an answer without
                // that key still leaves them saved.
                splash.backUp = o.getBoolean("isBackUp");
                splash.link = o.getString("Link");
                splash.prefs.edit().putBoolean("isBackUp", splash.backUp).putString("Link", splash.link).apply();
                // isFinishing keeps the dialog from being shown on a splash screen that is already
                // closing.
                if (o.getBoolean("update") && !splash.isFinishing()) {
                    AlertDialog dialog = new AlertDialog.Builder(splash).create();
                    dialog.setMessage("يتوفر اصدار جديد من التطبيق، المرجو التحديث");
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "تحديث", new DialogActionListener(splash, 1));
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "خروج", new DialogActionListener2(splash, 1));
                    dialog.show();
                }
            } catch (JSONException e) {
                // ignored
            }
            return;
        }
        ViewAll viewAll = (ViewAll) target;
        viewAll.loadingView.setVisibility(View.GONE);
        try {
            // Only a successful, parseable answer returns early. A failed fetch and a
            // JSONException both fall through to the error handling below.
            if (success) {
                ArrayList<Book> books = books(response);
                viewAll.items = books;
                // The screen's items field and the adapter hold the same ArrayList instance.
                viewAll.adapter = new AllBooksAdapter(viewAll, books);
                viewAll.rv.setLayoutManager(new LinearLayoutManager(viewAll, LinearLayoutManager.VERTICAL, false));
                viewAll.rv.setAdapter(viewAll.adapter);
                return;
            }
        } catch (JSONException e) {
            // shown as a failure below
        }
        viewAll.errorView.setVisibility(View.VISIBLE);
        if (!viewAll.isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(viewAll).create();
            dialog.setMessage(ERROR);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "اعادة المحاولة", new DialogActionListener(viewAll, 2));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الرجوع", new FinishDialogClickListener(viewAll));
            // Neither Back nor a touch outside dismisses the dialog, so the user must choose retry
            // or back.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // The toast is shown even when the screen is finishing and the dialog was skipped.
        Toast.makeText(viewAll, ERROR, Toast.LENGTH_SHORT).show();
    }
}
