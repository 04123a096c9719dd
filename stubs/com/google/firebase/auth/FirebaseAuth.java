// Stand-in for Firebase Auth: users kept in memory per app; e-mail create/sign-in (e.zzd/e.zzA), Google credential sign-in (c), current user (f).
package com.google.firebase.auth;

import android.net.Uri;

import c7.q;
import c7.t0_2;
import c7.t_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import core.AppRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Firebase, accounts live only in this process's memory and vanish with it. E-mail sign-up
 * checks neither the address format nor a six-character password minimum. Google sign-in reads the
 * credential's JSON without verifying it with Google, and the ID token is the text "token-" plus
 * the uid, not a signed token.
 */
public class FirebaseAuth {
    public q f;
    public final Backend e = new Backend();
    public final AppRegistry a;
    public String i;

    public FirebaseAuth(AppRegistry app) {
        a = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(AppRegistry.getInstance());
    }

    public static FirebaseAuth getInstance(AppRegistry app) {
        return app.get(FirebaseAuth.class);
    }

    // Signs in the Google account whose ID token (GoogleSignInAccount.getIdToken) the credential carries.
    public Task c(t_2 credential) {
        try {
            JSONObject account = new JSONObject(credential.idToken);
            return e.signIn(a, account.getString("email"), account.optString("displayName", null),
                    account.optString("photoUrl", null), new t0_2(this));
        } catch (JSONException ex) {
            return Tasks.forException(new FirebaseAuthException("The supplied auth credential is malformed."));
        }
    }

    // The ID-token task: its result is the token String.
    public Task i(q user, boolean forceRefresh) {
        return Tasks.forResult("token-" + user.q0());
    }

    public void signOut() {
        f = null;
    }

    public static class Backend {
        private final Map<String, User> users = new HashMap<>();

        public synchronized Task zzd(AppRegistry app, String email, String password, String tenant, t0_2 cb) {
            if (users.containsKey(email)) {
                return Tasks.forException(new FirebaseAuthException("The email address is already in use by another account."));
            }
            User u = new User(app, email, null, null, password);
            users.put(email, u);
            return cb.a(u, true);
        }

        public synchronized Task zzA(AppRegistry app, String email, String password, String tenant, t0_2 cb) {
            User u = users.get(email);
            if (u == null) {
                return Tasks.forException(new FirebaseAuthException("There is no user record corresponding to this identifier."));
            }
            if (!password.equals(u.password)) {
                return Tasks.forException(new FirebaseAuthException("The password is invalid or the user does not have a password."));
            }
            return cb.a(u, false);
        }

        synchronized Task signIn(AppRegistry app, String email, String name, String photo, t0_2 cb) {
            User u = users.get(email);
            if (u != null) return cb.a(u, false);
            u = new User(app, email, name, photo == null ? null : Uri.parse(photo), null);
            users.put(email, u);
            return cb.a(u, true);
        }
    }

    private static final class User extends q {
        final AppRegistry app;
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        final String email;
        final String name;
        final Uri photo;
        final String password;

        User(AppRegistry app, String email, String name, Uri photo, String password) {
            this.app = app;
            this.email = email;
            this.name = name;
            this.photo = photo;
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public String q0() {
            return uid;
        }

        public String getDisplayName() {
            return name;
        }

        public Uri getPhotoUrl() {
            return photo;
        }

        public AppRegistry s0() {
            return app;
        }
    }
}
