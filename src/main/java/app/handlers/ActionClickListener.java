/*
 * Dispatches a view click to one of seven behaviours chosen by the action code, casting the stored
 * target to the screen type that branch expects. Codes 0 to 5 do the following in order: open the
 * reader, open the policy link, save the reading position, leave registration for the main screen,
 * switch from sign-up to login, and show the chat rules. Any other code opens the most-downloaded
 * book list. The caller must pair each code with the matching target type, or the cast throws
 * ClassCastException at click time.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import books.ui.HomeBooksFragment;

import com.ironsource.mediationsdk.IronSource;
import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.LogIn;
import com.obvobex.alkawnlib.MainScreen;
import com.obvobex.alkawnlib.R;
import com.obvobex.alkawnlib.ReadActivity;
import com.obvobex.alkawnlib.RegisterActivity;
import com.obvobex.alkawnlib.SignUp;
import com.obvobex.alkawnlib.ViewAll;

import fragments.ChatFragment;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Every value outside 0 to 5 falls to the default branch.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch, so its runtime type must match the branch picked
     * by action.
     */
    public final Object target;

    public ActionClickListener(Object target, int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0:
                BookView bookView = (BookView) target;
                bookView.openReader();
                break;
            case 1:
                LogIn logIn = (LogIn) target;
                logIn.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(logIn.getString(R.string.policy))));
                break;
            case 2:
                ReadActivity readActivity = (ReadActivity) target;
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(readActivity).edit();

                // The same current page is saved either way. Only the key differs: "lastPage"
                // followed by the online URL, or by the file URI, so each book keeps its own
                // position.
                if (readActivity.isOnline)
                {
                    String key = "lastPage" + readActivity.onlineUrl;
                    int value = readActivity.pdfView.getCurrentPage();
                    editor.putInt(key, value);
                }
                else
                {
                    String key = "lastPage" + readActivity.fileUri;
                    int value = readActivity.pdfView.getCurrentPage();
                    editor.putInt(key, value);
                }

                // apply writes to disk in the background, but the new value is visible in the
                // in-memory preferences at once.
                editor.apply();

                // An interstitial is shown only if one is already loaded. Otherwise a load is
                // requested, so a later save can show it.
                if (IronSource.isInterstitialReady()) IronSource.showInterstitial(
                        "DefaultInterstitial");
                else IronSource.loadInterstitial();

                // getCurrentPage is zero-based, so a current page index of 4 is reported to the
                // user as page 5.
                Toast.makeText(readActivity, "تم حفظ الصفحة " +
                                (readActivity.pdfView.getCurrentPage() + 1),
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                RegisterActivity registerActivity = (RegisterActivity) target;
                // Open progress dialog
                ProgressDialog progressDialog = new ProgressDialog(registerActivity);
                progressDialog.show();
                // Finishing after the start keeps the register screen off the back stack; the
                // dialog is dismissed first, so its window does not outlive the screen.
                registerActivity.startActivity(new Intent(registerActivity, MainScreen.class));
                progressDialog.dismiss();
                registerActivity.finish();
                break;
            case 4:
                SignUp signUp = (SignUp) target;
                // Navigate to login activity.
                signUp.startActivity(new Intent(signUp, LogIn.class));
                signUp.finish();
                break;
            case 5:
                ChatFragment chatFragment = (ChatFragment) target;

                // Opens the app's View activity with a title and the chat rules string passed as
                // extras.
                Intent intent = new Intent(chatFragment.getContext(), com.obvobex.alkawnlib.View.class);
                intent.putExtra("title", "شروط الدردشة");
                intent.putExtra("text", chatFragment.getString(R.string.chat_rules));
                chatFragment.startActivity(intent);
                break;
            default:
                // Opens ViewAll set up as a query over Books/ ordered by downloads, with the
                // most-downloaded heading as its name.
                HomeBooksFragment fragment = (HomeBooksFragment) target;
                Intent topDown = new Intent(fragment.getActivity(), ViewAll.class);
                topDown.putExtra("booksCat", "topDownloaded");
                topDown.putExtra("query", true);
                topDown.putExtra("path", "Books/");
                topDown.putExtra("name", "الكتب الأكثر تحميلا");
                topDown.putExtra("orderBy", "downloads");
                // Start activity
                fragment.startActivity(topDown);
        }
    }
}
