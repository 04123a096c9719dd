/*
 * Click handler bound to a HomeBooksFragment: action 0 opens the ViewAll screen for recently added
 * books under the Books/ path with a fixed title, and any other action value reloads the
 * fragment's books.
 */
package books.ui;

import android.content.Intent;
import android.view.View;

import com.obvobex.alkawnlib.ViewAll;

import java.util.Objects;

public final class RecentBooksClickListener implements View.OnClickListener {
    public final int action;
    public final HomeBooksFragment fragment;

    public RecentBooksClickListener(HomeBooksFragment homeBooksFragment, int action) {
        this.action = action;
        this.fragment = homeBooksFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeBooksFragment homeBooksFragment;
        // The action is fixed at construction, so one class serves both a section header and a
        // retry button.
        switch (this.action) {
            case 0:
                homeBooksFragment = this.fragment;
                // Throws NullPointerException for a null fragment before getActivity is called on
                // it.
                Objects.requireNonNull(homeBooksFragment);
                Intent intent = new Intent(homeBooksFragment.getActivity(), ViewAll.class);
                intent.putExtra("booksCat", "recent");
                intent.putExtra("path", "Books/");
                intent.putExtra("name", "الكتب المضافة حديثا");
                homeBooksFragment.startActivity(intent);
                return;
            default:
                homeBooksFragment = this.fragment;
                homeBooksFragment.loadBooks();
                return;
        }
    }
}
