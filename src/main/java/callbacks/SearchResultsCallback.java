/*
 * Fills the search screen's result list from a server answer and shows the books in
 * FavoritesAdapter rows. It reuses BookFetchListener's parser and error text. The loading view is
 * hidden first on every path.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.handlers.DialogFinishListener;
import app.model.Book;
import app.ui.list.FavoritesAdapter;

import com.obvobex.alkawnlib.SearchActivity;

import java.util.ArrayList;

import network.BookFetcher;

import org.json.JSONException;

/**
 * Shows the books of a searchBooks.php answer; a failed fetch or bad answer shows the error view,
 * a blocking dialog that leaves the search, and a toast.
 */
public final class SearchResultsCallback implements BookFetcher.Callback {
    public final SearchActivity search;

    public SearchResultsCallback(SearchActivity search) {
        this.search = search;
    }

    @Override
    public void onResult(boolean success, String response) {
        search.loadingView.setVisibility(View.GONE);
        try {
            // Only a 2xx answer that parses returns here. A null body or a JSONException falls
            // through to the error handling.
            if (success) {
                ArrayList<Book> books = BookFetchListener.books(response);
                search.results = books;
                search.resultsAdapter = new FavoritesAdapter(search, books);
                search.resultsList.setLayoutManager(new LinearLayoutManager(search, LinearLayoutManager.VERTICAL, false));
                search.resultsList.setAdapter(search.resultsAdapter);
                return;
            }
        } catch (JSONException e) {
            // shown as a failure below
        }
        search.errorView.setVisibility(View.VISIBLE);
        if (!search.isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(search).create();
            dialog.setMessage(BookFetchListener.ERROR);
            // The dialog has only a negative button and cannot be canceled, so leaving the search
            // is the only choice; unlike ViewAll, it offers no retry.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الرجوع", new DialogFinishListener(search, 1));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // The toast appears even when the dialog is skipped for a finishing screen.
        Toast.makeText(search, BookFetchListener.ERROR, Toast.LENGTH_SHORT).show();
    }
}
