package app.handlers;

import android.net.Uri;
import android.widget.Toast;

import app.tasks.TaskDispatcher;

import c7.e_2;
import c7.q;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvobex.alkawnlib.LogIn;

import java.util.HashMap;

import u7.h_2;

/**
 * Action 0 handles the Google credential sign-in, any other value the e-mail sign-in. On failure
 * the screen stays open, so the user can try again.
 */
public final class LoginCompleteListener implements OnCompleteListener {
    public final LogIn login;
    public final int action;

    public LoginCompleteListener(LogIn login, int action) {
        this.login = login;
        this.action = action;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Toast.makeText(login, "يرجى المحاولة لاحقا", Toast.LENGTH_SHORT).show();
            login.progressDialog.dismiss();
            return;
        }
        // A Google user signing in for the first time gets a Users record, and TaskDispatcher
        // closes the screen once it is written.
        if (action == 0 && ((e_2) task.getResult()).P().c0()) {
            q user = login.auth.f;
            Uri pic = user.getPhotoUrl();
            HashMap<String, String> values = new HashMap<>();
            values.put("email", user.getEmail());
            values.put("uid", user.q0());
            values.put("name", user.getDisplayName());
            values.put("pic", pic == null ? null : pic.toString());
            h_2.a().b("Users").f(user.q0()).h(values)
                    .addOnCompleteListener(new TaskDispatcher(login, LogIn.DEFAULT_ZERO));
        } else {
            login.progressDialog.dismiss();
            login.finish();
        }
    }
}
