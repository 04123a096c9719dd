/*
 * Dispatches a click by action code. Code 0 opens the book description in MoreInfo, 1 closes the
 * order screen, and 2 starts a sign-in from the sign-up screen with a progress dialog. Every other
 * code opens the URI held in the insta2 string. Each branch casts the target to its own type, so
 * the caller must pair code and target.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import books.ui.HomeBooksFragment;

import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.MoreInfo;
import com.obvobex.alkawnlib.OrderBookActivity2;
import com.obvobex.alkawnlib.R;
import com.obvobex.alkawnlib.SignUp;

public final class SocialClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;

    public SocialClickListener(Object target, int action)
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
                Intent intent = new Intent(bookView, MoreInfo.class);
                // The description travels as the "text" extra, so the book must already be set on
                // the screen.
                intent.putExtra("text", bookView.book.getDescription());
                bookView.startActivity(intent);
                break;
            case 1:
                Activity activity = (OrderBookActivity2) target;
                activity.finish();
                break;
            case 2:
                SignUp signUp = (SignUp) target;
                // Request code 9001 comes back with the sign-in result, and the progress dialog is
                // shown right after launch.
                signUp.startActivityForResult(
                        signUp.googleSignInClient.getSignInIntent(), 9001
                );
                signUp.progressDialog.show();
                break;
            default:
                HomeBooksFragment fragment = (HomeBooksFragment) target;
                Uri uri = Uri.parse(fragment.getString(R.string.insta2));

                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent. The catch below handles this
                // by opening the same URI without the restriction.
                instagramIntent.setPackage("com.instagram.android");

                try
                {
                    fragment.startActivity(instagramIntent);
                }
                catch (android.content.ActivityNotFoundException e)
                {
                    // Start regular browser in case instagram is unavailable
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.insta2))));
                }
        }
    }
}
