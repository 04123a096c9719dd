/*
 * Dialog button handler whose action code picks one of three steps. Code 0 finishes the search
 * screen, and code 1 opens the splash screen's link. Any other code treats the host as ViewAll and
 * retries loading. The host is cast per branch, so it must match the code.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obvobex.alkawnlib.SearchActivity;
import com.obvobex.alkawnlib.SplashScreen;
import com.obvobex.alkawnlib.ViewAll;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final AppCompatActivity host;

    public DialogActionListener(AppCompatActivity host, int action)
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
                SearchActivity activity = (SearchActivity) host;
                activity.finish();
                break;
            case 1:
                SplashScreen splashScreen = (SplashScreen) host;
                // Hands the splash screen's link to whatever app handles ACTION_VIEW for that URI.
                splashScreen.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(splashScreen.link)));
                break;
            default:
                ViewAll viewAll = (ViewAll) host;
                // Hides the error view, then asks ViewAll to load its books again, so this button
                // acts as a retry.
                viewAll.errorView.setVisibility(View.GONE);
                viewAll.loadBooks();
        }
    }
}
