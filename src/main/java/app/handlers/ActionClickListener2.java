/*
 * One View.OnClickListener class serves five screens. The action code fixed at construction picks
 * the behaviour, and the stored target is cast to the screen that code expects. Codes 0 to 3 open
 * reviews from a book page, sign in from the login screen, open an Instagram link from the order
 * screen, and close the search screen. Every other code reloads the home book list.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import c7.t0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.LogIn;
import com.obvobex.alkawnlib.OrderBookActivity2;
import com.obvobex.alkawnlib.R;
import com.obvobex.alkawnlib.Reviews;
import com.obvobex.alkawnlib.SearchActivity;

import books.ui.HomeBooksFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The runtime type must match the action code, because each branch casts it without a check
     * and a mismatch throws ClassCastException on click.
     */
    public final Object target;
    public final int action;

    public ActionClickListener2(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BookView book = (BookView) target;
                Intent r = new Intent(book, Reviews.class);
                // book.book must already be set, as BookLoadCallback does after a successful load;
                // the review screen receives the book id under the extra key "id".
                r.putExtra("id", book.book.getId());
                book.startActivity(r);
                break;
            case 1:
                LogIn login = (LogIn) target;
                // The password is validated only if the email passes; if either fails, the click
                // does nothing more.
                if (login.validateEmail() && login.validatePassword()) {
                    String email = login.emailInput.getText().toString().trim();
                    String password = login.passwordInput.getText().toString().trim();
                    login.progressDialog.setMessage("تسجيل الدخول");
                    login.progressDialog.show();
                    // Email/password sign-in
                    FirebaseAuth auth = login.auth;
                    // These checks see the trimmed text and throw IllegalArgumentException if
                    // either value is empty.
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    auth.e.zzA(auth.a, email, password, auth.i, new t0_2(auth))
                            .addOnCompleteListener(new LoginCompleteListener(login, 1));
                }
                break;
            case 2:
                Context context = (OrderBookActivity2) target;
                Uri uriUrl = Uri.parse(context.getString(R.string.insta));
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uriUrl);
                // Limiting the intent to this package opens the link in that app. If the app is
                // absent, the catch resends the same URI with no package so any handler can open
                // it.
                instagramIntent.setPackage("com.instagram.android");
                try {
                    context.startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.insta))));
                }
                break;
            case 3:
                SearchActivity search = (SearchActivity) target;
                search.finish();
                break;
            default:
                // Any action outside 0 to 3, including a negative one, lands here.
                HomeBooksFragment homeFrag = (HomeBooksFragment) target;
                homeFrag.loadBooks();
                break;
        }
    }
}
