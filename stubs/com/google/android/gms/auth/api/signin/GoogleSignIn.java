// Stand-in for Google sign-in: the account comes from the result intent's extras "email", "displayName", "photoUrl".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Play services, the account comes from intent extras and its ID token is their JSON text,
 * not a signed token.
 */
public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) return Tasks.forException(new ApiException("12501: sign-in cancelled"));
        try {
            JSONObject token = new JSONObject().put("email", email)
                    .put("displayName", data.getStringExtra("displayName"))
                    .put("photoUrl", data.getStringExtra("photoUrl"));
            return Tasks.forResult(new GoogleSignInAccount(Integer.toHexString(email.hashCode()), token.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(e.getMessage()));
        }
    }
}
