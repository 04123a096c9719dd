/*
 * Dialog button handler that only finishes its host activity. Action 0 casts the host to BookView
 * and any other action casts it to SearchActivity, so the host must be of that type or the cast
 * throws.
 */
package app.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.SearchActivity;

public final class CloseDialogListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final AppCompatActivity host;

    public CloseDialogListener(AppCompatActivity host, int action)
    {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (action)
        {
            case 0:
                BookView view = (BookView) host;
                view.finish();
                break;
            default:
                SearchActivity activity = (SearchActivity) host;
                activity.finish();
        }
    }
}
