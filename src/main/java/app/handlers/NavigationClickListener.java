/*
 * Routes a view click to one of seven navigation steps chosen by the action code, casting the
 * stored target to the type that step needs. Depending on the code, it calls ensureLoggedIn on the
 * book screen, starts a sign-in from the login screen, closes the info or reviews screen, or opens
 * the policy link. It can also open the start-side drawer of the main screen. By default it opens
 * OrderBookActivity2 with an options bundle built around the request button.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import books.ui.HomeBooksFragment;

import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.LogIn;
import com.obvobex.alkawnlib.MainScreen;
import com.obvobex.alkawnlib.MoreInfo;
import com.obvobex.alkawnlib.OrderBookActivity2;
import com.obvobex.alkawnlib.R;
import com.obvobex.alkawnlib.Reviews;
import com.obvobex.alkawnlib.SignUp;

import d0.c_2;

import fragments.MainFragment;

public final class NavigationClickListener implements View.OnClickListener
{
    public final int action;
    /**
     * Cast inside each branch, so its runtime type must match the step chosen by action.
     */
    public final Object target;

    public NavigationClickListener(Object target, int action)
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
                bookView.ensureLoggedIn();
                break;
            case 1:
                LogIn logIn = (LogIn) target;
                // Start signing in the user.
                logIn.startActivityForResult(logIn.googleSignInClient.
                        getSignInIntent(), 9001);
                logIn.progressDialog.show();
                break;
            case 2:
                Activity activity = (MoreInfo) target;
                activity.finish();
                break;
            case 3:
                Reviews reviews = (Reviews) target;
                reviews.finish();
                break;
            case 4:
                SignUp signUp = (SignUp) target;
                signUp.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(signUp.getString(R.string.policy))));
                break;
            case 5:
                MainFragment mainFragment = (MainFragment) target;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the cast requires the host to be MainScreen.
                DrawerLayout drawerLayout = ((MainScreen)
                        mainFragment.requireActivity()).drawerLayout;

                View drawerView = drawerLayout.e(Gravity.START);

                // With no drawer view at the start gravity, the click throws
                // IllegalArgumentException instead of doing nothing.
                if (drawerView == null)
                {
                    throw new IllegalArgumentException(
                            "No drawer view found with gravity "
                                    + DrawerLayout.j(Gravity.START)
                    );
                }
                drawerLayout.o(drawerView);
                break;
            default:
                HomeBooksFragment booksFragment = (HomeBooksFragment) target;

                // The activity, the request button and the name "order" go into c_2.a. Its b
                // result is passed as the start options bundle.
                c_2 optionsCompat = c_2.
                        a(booksFragment.requireActivity(), booksFragment.requestButton, "order");

                booksFragment.startActivity(
                        new Intent(booksFragment.getActivity(), OrderBookActivity2.class),
                        optionsCompat.b());
        }
    }
}
