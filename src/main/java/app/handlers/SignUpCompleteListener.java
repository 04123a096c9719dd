/*
 * Handles the two asynchronous steps that complete a sign-in from the sign-up screen. With action
 * 0 it receives the sign-in task. On success it reads the current user and, when c0 on the result
 * is true, passes the user's email, id, name and photo to a chain keyed by "Users" and the id. It
 * then attaches a new listener with action 1. Action 1 receives that chained task, shows a success
 * or retry message, and dismisses the progress dialog either way. Only success finishes the
 * screen.
 */
package app.handlers;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvobex.alkawnlib.SignUp;

import c7.c_2;
import c7.e_2;
import c7.q;

import u7.h_2;

import java.util.HashMap;
import java.util.Objects;

public final class SignUpCompleteListener implements OnCompleteListener
{
    public final int action;
    public final SignUp signUpActivity;

    public SignUpCompleteListener(SignUp signUpActivity, int action)
    {
        this.action = action;
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void onComplete(Task task)
    {
        switch (action)
        {
            case 0:
                if (task.isSuccessful())
                {
                    // The profile fields come from the auth object's current user, not from the
                    // task result.
                    q user = signUpActivity.auth.f;

                    c_2 result =
                            ((e_2) task.getResult()).P();
                    // A null result throws NullPointerException here rather than further down.
                    Objects.requireNonNull(result);

                    // When c0 is false, nothing is sent: the dialog is dismissed and the screen
                    // closes straight away.
                    if (result.c0())
                    {
                        String email = user.getEmail();
                        String id = user.q0();
                        String name = user.getDisplayName();
                        Uri pic = user.getPhotoUrl();

                        HashMap<String, String> values = new HashMap<>();

                        values.put("email", email);
                        values.put("uid", id);
                        values.put("name", name);
                        // A missing photo URI is stored as a null value, not as the text "null".
                        values.put("pic", pic == null ? null : pic.toString());

                        // Completion of this chained task goes to a second listener with action 1,
                        // which is the default branch below.
                        h_2.a().b("Users")
                                .f(id)
                                .h(values)
                                .addOnCompleteListener(new SignUpCompleteListener(signUpActivity, 1));
                    }
                    else if (!((e_2) task.getResult()).P().c0())
                    {
                        signUpActivity.progressDialog.dismiss();
                        signUpActivity.finish();
                    }
                }
                else
                {
                    // A failed sign-in hides the dialog but keeps the screen open for another
                    // attempt.
                    Toast.makeText(signUpActivity, "يرجى المحاولة لاحقا",
                            Toast.LENGTH_SHORT).show();
                    signUpActivity.progressDialog.dismiss();
                }
                break;
            default:
                // Runs once the write completes; a failed write is reported and the screen stays
                // open, so the user can try again.
                if (!task.isSuccessful())
                {
                    Toast.makeText(signUpActivity, "يرجى المحاولة لاحقا",
                            Toast.LENGTH_SHORT).show();
                    signUpActivity.progressDialog.dismiss();
                    break;
                }
                Toast.makeText(signUpActivity, "تم التسجيل بنجاح",
                        Toast.LENGTH_SHORT).show();
                signUpActivity.progressDialog.dismiss();
                signUpActivity.finish();
        }
    }
}
