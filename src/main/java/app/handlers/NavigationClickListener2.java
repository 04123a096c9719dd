/*
 * One click listener drives navigation for five screens, selected by the type given at
 * construction, and the stored activity is cast to match. Login and sign-up switch between each
 * other, registration opens login, and the reader toggles night mode. The sign-up and view-all
 * screens close themselves.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obvobex.alkawnlib.LogIn;
import com.obvobex.alkawnlib.ReadActivity;
import com.obvobex.alkawnlib.RegisterActivity;
import com.obvobex.alkawnlib.SignUp;
import com.obvobex.alkawnlib.ViewAll;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;

    public NavigationClickListener2(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // A type that does not match the activity's class throws ClassCastException on
                // click.
                LogIn login = (LogIn) activity;
                login.startActivity(new Intent(login, SignUp.class));
                // Finishing login removes it from the back stack, so back from sign-up does not
                // return here.
                login.finish();
                break;
            case 1:
                ReadActivity read = ((ReadActivity) activity);
                // isNight mirrors the mode last applied to the viewer. Each branch sets the mode,
                // calls q(), then flips the flag, so the flag and the view stay in step.
                if (read.isNight) {
                    read.pdfView.setNightMode(false);
                    read.pdfView.q();
                    read.isNight = false;
                } else {
                    read.pdfView.setNightMode(true);
                    read.pdfView.q();
                    read.isNight = true;
                }
                break;
            case 2:
                RegisterActivity register = (RegisterActivity) this.activity;
                // Register is not finished, so back from login returns to it.
                register.startActivity(new Intent(register, LogIn.class));
                break;
            case 3:
                SignUp signUp = (SignUp) activity;
                signUp.finish();
                break;
            default:
                ViewAll viewAll = (ViewAll) activity;
                viewAll.finish();
                break;
        }
    }
}
