/*
 * Closes either a book screen (type 0) or a search screen (any other type) when a dialog button is
 * pressed, whichever button it is.
 */
package app.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.SearchActivity;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;

    public DialogFinishListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // This local shadows the field of the same name. The cast throws
                // ClassCastException if type 0 was paired with another activity, and the same
                // holds for SearchActivity below.
                BookView activity = (BookView) this.activity;
                activity.finish();
                break;
            default:
                SearchActivity search = (SearchActivity) this.activity;
                search.finish();
                break;
        }
    }
}
