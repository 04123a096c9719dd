/*
 * Pairs two targets for two callbacks. d reports each entry of a map through uploader.i.h, and
 * onComplete finishes a sign-up by passing the new user's profile on.
 */
package app.tasks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obvobex.alkawnlib.SignUp;

import app.tasks.r_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class UserProfileListener implements i5.b_2.a_2, x7.d_2, OnCompleteListener {

    public final Object first;

    public final Object second;

    public UserProfileListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object d() {
        r_2 uploader = (r_2) this.first;
        Map map = (Map) this.second;
        Objects.requireNonNull(uploader);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each value must be an Integer, or the cast throws. The key is passed as the string
            // and the value as the int, with INVALID_PAYLOD.
            uploader.i.h(((Integer) entry.getValue()).intValue(), e5.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void onComplete(Task task) {
        SignUp signUp = (SignUp) this.first;
        String name = (String) this.second;
        Objects.requireNonNull(signUp);
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // A failed task with no exception throws NullPointerException here instead of showing
            // the toast.
            Objects.requireNonNull(exception);
            Toast.makeText(signUp, exception.toString(), Toast.LENGTH_LONG).show();
            signUp.progressDialog.dismiss();
            return;
        }
        c7.q user = signUp.auth.f;
        String email = user.getEmail();
        String uid = user.q0();
        HashMap hashMap = new HashMap();
        hashMap.put("email", email);
        hashMap.put("uid", uid);
        hashMap.put("name", name);
        // The map of email, uid and name is passed through u7.h_2.a().b("Users").f(uid).h.
        // Completion of the result is handled by SignUpCompleteListener with 6.
        u7.h_2.a().b("Users").f(uid).h(hashMap).addOnCompleteListener(new app.handlers.SignUpCompleteListener(signUp, 6));
    }
}
