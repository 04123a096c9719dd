/*
 * Provides the login screen, which has an email and password form plus a Google sign-in button.
 * onCreate binds the views, attaches click listeners and builds a GoogleSignInClient whose options
 * request an ID token and the email address. Each field's InputTextWatcher re-runs that field's
 * validator after every edit, so error messages follow the typing. onActivityResult handles only
 * request code 9001: it reads the Google account from the returned intent and passes it to
 * firebaseAuthWithGoogle, or on failure shows a toast and dismisses progressDialog. auth and
 * progressDialog must be set by onCreate before any result arrives.
 */
package com.obvobex.alkawnlib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c7.t_2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import handlers.BackClickListener;
import app.handlers.NavigationClickListener;
import app.handlers.NavigationClickListener2;
import app.handlers.LoginCompleteListener;

import compat.PermissionUtils;

public class LogIn extends AppCompatActivity {
    /**
     * Assigned once in onCreate. It stays null until then.
     */
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth auth;
    /**
     * Passed as the int argument to several listener constructors, where it selects their
     * behaviour. MainScreen's copy is also used as the expected compareTo result.
     */
    public static final int DEFAULT_ZERO = 0;


    /**
     * Builds a Firebase credential from the Google account's ID token and passes the result to
     * LoginCompleteListener. The token is present only because onCreate's sign-in options call
     * requestIdToken. auth must already be set by onCreate.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // Only the account id is logged, never the token.
        Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + account.getId());

        String idToken = account.getIdToken();
        // Prepare credential with the ID token
        t_2 authCredential = new t_2(idToken, null);

        // Because the listener is registered with this activity, the Tasks API stops delivering
        // the result once the activity stops.
        auth.c(authCredential).addOnCompleteListener(this, new LoginCompleteListener(this, DEFAULT_ZERO));
    }

    /**
     * Created in onCreate. This class only ever dismisses it, on a failed Google result.
     */
    public ProgressDialog progressDialog;
    public TextInputLayout emailLayout, passwordLayout;
    public EditText emailInput, passwordInput;

    public final boolean validateEmail() {
        String email = emailInput.getText().toString().trim();

        if (email.isEmpty() || TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.setError("email");
            // The keyboard mode is changed only if the focus request actually succeeded.
            if (emailInput.requestFocus()) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The only rule is a non-empty trimmed value. "   " fails, while any visible character passes,
     * with no length check.
     */
    public final boolean validatePassword() {
        if (passwordInput.getText().toString().trim().isEmpty()) {
            passwordLayout.setError("pass");
            if (passwordInput.requestFocus()) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return false;
        } else {
            passwordLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Non-static inner class, so it can call the activity's validators. It picks the validator
     * from the watched view's id, which means one class serves both fields.
     */
    public final class InputTextWatcher implements TextWatcher {
        public View view;

        public InputTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // A view with any other id is ignored, so attaching this watcher elsewhere does
            // nothing.
            switch (view.getId()) {
                case R.id.input_email:
                    validateEmail();
                    break;
                case R.id.input_password:
                    validatePassword();
                    break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes reach only the superclass.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w("GoogleActivity", "Google sign in failed", e);
                Toast.makeText(this, "يرجى المحاولة لاحقا", Toast.LENGTH_SHORT).show();
                // Closes the dialog so the form can be used again after the failure toast.
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_log_in);

        /* Set colored navigation bar */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only applies on API 21 and above, where setNavigationBarColor exists.
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }

        progressDialog = new ProgressDialog(LogIn.this);

        // Set before any sign-in result can arrive, because firebaseAuthWithGoogle uses it.
        auth = FirebaseAuth.getInstance();

        emailLayout = findViewById(R.id.input_layout_email);
        passwordLayout = findViewById(R.id.input_layout_password);
        emailInput = findViewById(R.id.input_email);
        passwordInput = findViewById(R.id.input_password);
        LinearLayout loginButton = findViewById(R.id.btn_signup);

        // Each watcher is given its own field, which is how afterTextChanged knows which validator
        // to run.
        emailInput.addTextChangedListener(new InputTextWatcher(emailInput));
        passwordInput.addTextChangedListener(new InputTextWatcher(passwordInput));

        /* Login button OnClick Listener */
        loginButton.setOnClickListener(new ActionClickListener2(this, 1));

        ImageView back = findViewById(R.id.backAr);
        // The back arrow and the sign-up link use DEFAULT_ZERO as their selector, while the login
        // button and the policy text pass 1.
        back.setOnClickListener(new BackClickListener(this, DEFAULT_ZERO));

        TextView tosign = findViewById(R.id.go_to_sign);
        tosign.setOnClickListener(new NavigationClickListener2(this, DEFAULT_ZERO));
        TextView pol = findViewById(R.id.policy);
        pol.setOnClickListener(new ActionClickListener(this, 1));

        //sign in with google
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The ID token requested here comes from default_web_client_id. firebaseAuthWithGoogle
        // depends on it being present in the returned account.
        googleSignInClient = GoogleSignIn.getClient(this, signInOptions);

        ImageView googleSignIn = findViewById(R.id.googleLog);
        googleSignIn.setOnClickListener(new NavigationClickListener(this, 1));
    }


}
