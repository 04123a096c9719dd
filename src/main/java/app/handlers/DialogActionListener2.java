/*
 * Handles dialog buttons for three screens, chosen by the type given at construction. The stored
 * activity is cast to match: type 0 moves from a book page to registration, type 1 closes the
 * splash screen, and any other type closes the view-all screen.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.obvobex.alkawnlib.BookView;
import com.obvobex.alkawnlib.RegisterActivity;
import com.obvobex.alkawnlib.SplashScreen;
import com.obvobex.alkawnlib.ViewAll;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;

    public DialogActionListener2(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // A mismatch between type and activity throws ClassCastException on click.
                BookView book = (BookView) activity;
                book.startActivity(new Intent(book, RegisterActivity.class));
                // finishAffinity closes this activity and the ones below it in the same task that
                // share its affinity, so back does not return to the book page after registration.
                book.finishAffinity();
                break;
            case 1:
                SplashScreen splash = (SplashScreen) activity;
                splash.finish();
                break;
            default:
                ViewAll view = (ViewAll) activity;
                view.finish();
                break;
        }
    }
}
