/*
 * Retry handler for a search dialog. It hides the search screen's error view, then runs the search
 * again with the query captured when the listener was built.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.obvobex.alkawnlib.SearchActivity;

public final class SearchQueryListener implements DialogInterface.OnClickListener
{
    public final SearchActivity searchActivity;

    public final String query;

    public SearchQueryListener(SearchActivity searchActivity, String query)
    {
        this.searchActivity = searchActivity;
        this.query = query;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        searchActivity.errorView.setVisibility(View.GONE);
        searchActivity.searchBooks(query);
    }
}
