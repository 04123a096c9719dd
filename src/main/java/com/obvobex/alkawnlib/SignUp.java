/*
 * Collects a name, email and password for a new account, and offers Google sign-in. Each field
 * gets a ValidationWatcher that re-runs only that field's validator after every edit. A failing
 * validator shows an error on its TextInputLayout and moves focus and the keyboard to the field.
 * For Google, onActivityResult handles request code 9001: the account's id token is wrapped in a
 * t_2 and passed to auth.c, and a SignUpCompleteListener receives the outcome. The signup, back,
 * login, policy and Google views get shared listener classes with this activity and an action
 * code.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActionClickListener;
import app.handlers.ButtonClickListener;
import app.handlers.NavigationClickListener;
import app.handlers.NavigationClickListener2;
import app.handlers.SignUpCompleteListener;
import app.handlers.SocialClickListener;

import c7.t_2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import compat.PermissionUtils;

public class SignUp extends AppCompatActivity {
    /**
     * Set in onCreate; firebaseAuthWithGoogle relies on it being non-null.
     */
    public FirebaseAuth auth;

    public TextInputLayout nameLayout, emailLayout, passwordLayout;
    public EditText nameInput, emailInput, passwordInput;
    /**
     * Created in onCreate and dismissed here when Google sign-in fails.
     */
    public ProgressDialog progressDialog;

    public GoogleSignInClient googleSignInClient;
    /**
     * Action code passed to SignUpCompleteListener.
     */
    public static final int defaultValue = 0;

    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("GoogleActivity", "firebaseAuthWithGoogle:" + acct.getId());

        String idToken = acct.getIdToken();
        // The token exists only because onCreate asks for requestIdToken; without that option
        // getIdToken returns null.
        t_2 credential = new t_2(idToken, null);
        // Passing this activity as the first argument scopes the completion listener to it, so the
        // listener is removed when the activity stops.
        auth.c(credential)
                .addOnCompleteListener(SignUp.this, new SignUpCompleteListener(this, defaultValue));
    }

    public final void focusAndShowKeyboard(View view) {
        /*
         * Focus on the desired view while displaying the keyboard.
         * */
        if (view.requestFocus()) {
            // The mode is set on the whole window, not the view, and only when requestFocus
            // succeeded.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }


    }

    public final boolean validateEmail() {
        String email = emailInput.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            emailLayout.setError("email");
            focusAndShowKeyboard(emailInput);
            return false;
        } else {
            // setErrorEnabled(false) clears the message and the space reserved for it.
            emailLayout.setErrorEnabled(false);
        }
        return true;
    }

    private boolean isValidEmail(String email) {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    public final boolean validateName() {
        // Whitespace-only input counts as empty.
        if (nameInput.getText().toString().trim().isEmpty()) {
            nameLayout.setError("name");
            focusAndShowKeyboard(nameInput);
            return false;
        } else {
            nameLayout.setErrorEnabled(false);
        }
        return true;
    }

    public final boolean validatePassword() {
        // Only emptiness is checked; any non-blank password passes here.
        if (passwordInput.getText().toString().trim().isEmpty()) {
            passwordLayout.setError("pass");
            focusAndShowKeyboard(passwordInput);
            return false;
        } else {
            passwordLayout.setErrorEnabled(false);
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 9001 are handled; any other code is left to the
        // superclass call above.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {// Google Sign In failed
                Log.w("GoogleActivity", "Google sign in failed", e);
                Toast.makeText(this, "يرجى المحاولة لاحقا", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(PermissionUtils.getColor(this, R.color.head_bg));
        }
        //Initialize auth
        progressDialog = new ProgressDialog(this);
        auth = FirebaseAuth.getInstance();

        //Initialize signup field variables
        nameLayout = findViewById(R.id.input_layout_name);
        emailLayout = findViewById(R.id.input_layout_email);
        passwordLayout = findViewById(R.id.input_layout_password);
        nameInput = findViewById(R.id.input_name);
        emailInput = findViewById(R.id.input_email);
        passwordInput = findViewById(R.id.input_password);

        LinearLayout btnSignUp = findViewById(R.id.btn_signup);
        nameInput.addTextChangedListener(new ValidationWatcher(nameInput));
        emailInput.addTextChangedListener(new ValidationWatcher(emailInput));
        passwordInput.addTextChangedListener(new ValidationWatcher(passwordInput));
        btnSignUp.setOnClickListener(new ButtonClickListener(this, 2));


        //Make back button and listeners
        findViewById(R.id.backAr).setOnClickListener(new NavigationClickListener2(this, 3));
        findViewById(R.id.go_to_log).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.policy).setOnClickListener(new NavigationClickListener(this, 4));


        // requestIdToken is needed because firebaseAuthWithGoogle reads getIdToken; requestEmail
        // adds the address to the returned account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        //set google sign in button
        findViewById(R.id.googleImg).setOnClickListener(new SocialClickListener(this, 2));

    }

    public final class ValidationWatcher implements TextWatcher {

        public final View watchedView;

        public ValidationWatcher(View watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {

            // Switching on the watched view's id lets one class serve all three fields; a view
            // with any other id is ignored.
            switch (watchedView.getId()) {
                case R.id.input_name:
                    validateName();
                    break;
                case R.id.input_email:
                    validateEmail();
                    break;
                case R.id.input_password:
                    validatePassword();
                    break;
            }
        }
    }

}
