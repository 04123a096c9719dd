/*
 * Callback for a lookup made before registering. When result.a.a is empty, it reads the trimmed
 * name, email and password from the sign-up form and starts account creation. Completion goes to
 * UserProfileListener along with the name. A non-empty result instead shows a name-taken message,
 * and a failed lookup shows a retry message. Both of those paths dismiss the progress dialog.
 */
package app.handlers;

import android.widget.Toast;

import c7.t0_2;

import app.tasks.UserProfileListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.obvobex.alkawnlib.SignUp;

import u7.a_2;
import u7.b_2;
import u7.p_2;

public final class UsernameAvailabilityCheck implements p_2
{
    public final SignUp signUpActivity;

    public UsernameAvailabilityCheck(SignUp signUpActivity)
    {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void b(a_2 result)
    {
        // An empty result is taken as the chosen name being free, and only then is the account
        // created.
        if (result.a.a.isEmpty())
        {
            // All three inputs are trimmed, so surrounding spaces never reach account creation.
            String name = signUpActivity.nameInput.getText().toString().trim();
            String email = signUpActivity.emailInput.getText().toString().trim();
            String password = signUpActivity.passwordInput.getText().toString().trim();

            // Create the account with email and password
            FirebaseAuth auth = signUpActivity.auth;
            // checkNotEmpty throws IllegalArgumentException for an empty email or password, so
            // blank fields fail here before any request is made.
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            // The listener is bound to signUpActivity and receives the trimmed name, since the
            // form is not read again after this point.
            auth.e.zzd(auth.a, email, password, auth.i, new t0_2(auth))
                    .addOnCompleteListener(signUpActivity, new UserProfileListener(signUpActivity, name));
        }
        else
        {
            Toast.makeText(signUpActivity, "اسم المستخدم مأخوذ مسبقا،" +
                            " الرجاء اختيار اسم اخر", Toast.LENGTH_LONG).show();
            signUpActivity.progressDialog.dismiss();
        }
    }

    /**
     * A failed lookup is reported and the dialog dismissed, so the user can try again.
     */
    @Override
    public void a(b_2 error)
    {
        Toast.makeText(signUpActivity, "يرجى المحاولة لاحقا", Toast.LENGTH_SHORT).show();
        signUpActivity.progressDialog.dismiss();
    }
}
