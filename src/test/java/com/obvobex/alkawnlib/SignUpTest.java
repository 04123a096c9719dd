/*
 * Robolectric tests of SignUp. The form path and the Google path must create an account and write
 * a Users record with name, email, uid and optional picture. The record helper reads that data
 * back through h_2. Invalid fields must show errors and send nothing. A name already in use must
 * stop the sign-up with a toast. The progress dialog must be closed in every ending checked here,
 * and only a successful sign-up finishes the activity.
 */
package com.obvobex.alkawnlib;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import java.util.Map;

import app.handlers.SignUpCompleteListener;
import u7.a_2;
import u7.b_2;
import u7.h_2;
import u7.p_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTest {

    /**
     * The one-element array lets the anonymous listener pass its value out of the callback; the
     * wait ends only once b has stored a non-null value, while a ignores errors.
     */
    static Map<?, ?> record(String uid) {
        Map<?, ?>[] value = {null};
        h_2.a().b("Users").f(uid).b(new p_2() {
            public void b(a_2 s) { value[0] = s.a.a; }
            public void a(b_2 e) { }
        });
        await(() -> value[0] != null);
        return value[0];
    }

    static void fill(SignUp s, String name, String email, String pass) {
        s.nameInput.setText(name);
        s.emailInput.setText(email);
        s.passwordInput.setText(pass);
        s.findViewById(R.id.btn_signup).performClick();
    }

    @Test
    public void formCreatesAccountWritesUserRecordAndCloses() {
        SignUp s = start(SignUp.class, new Intent());
        // The name is typed with spaces around it and stored as "Sara", so the form trims it
        // before saving.
        fill(s, " Sara ", "sara@mail.com", "secret1");
        await(s::isFinishing);
        assertEquals("تم التسجيل بنجاح", toast());
        assertFalse(s.progressDialog.isShowing());
        String uid = FirebaseAuth.getInstance().f.q0();
        Map<?, ?> user = record(uid);
        assertEquals("Sara", user.get("name"));
        assertEquals("sara@mail.com", user.get("email"));
        assertEquals(uid, user.get("uid"));

        SignUp failed = start(SignUp.class, new Intent());
        failed.progressDialog.show();
        // Completing the listener with a failed task must show the retry-later toast and close the
        // dialog, while the screen stays open for another attempt.
        new SignUpCompleteListener(failed, 1).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("يرجى المحاولة لاحقا", toast());
        assertFalse(failed.progressDialog.isShowing());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void googleSignUpSignsInAndWritesNewUserRecord() {
        SignUp s = start(SignUp.class, new Intent());
        s.findViewById(R.id.googleImg).performClick();
        // Tapping the Google image starts an activity for result with request code 9001, which the
        // test passes back to onActivityResult as the result.
        assertEquals(9001, shadowOf(s).getNextStartedActivityForResult().requestCode);
        assertTrue(s.progressDialog.isShowing());
        s.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("email", "ali@mail.com")
                .putExtra("displayName", "Ali").putExtra("photoUrl", "http://localhost:8765/covers/cover1.png"));
        await(s::isFinishing);
        assertEquals("تم التسجيل بنجاح", toast());
        Map<?, ?> user = record(FirebaseAuth.getInstance().f.q0());
        assertEquals("Ali", user.get("name"));
        assertEquals("ali@mail.com", user.get("email"));
        assertEquals("http://localhost:8765/covers/cover1.png", user.get("pic"));

        // A Google result without photoUrl must still sign up, but leaves no "pic" key in the
        // record.
        SignUp noPhoto = start(SignUp.class, new Intent());
        noPhoto.findViewById(R.id.googleImg).performClick();
        noPhoto.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("email", "omar@mail.com")
                .putExtra("displayName", "Omar"));
        await(noPhoto::isFinishing);
        user = record(FirebaseAuth.getInstance().f.q0());
        assertEquals("Omar", user.get("name"));
        assertNull(user.get("pic"));
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndSendNothing() {
        SignUp s = start(SignUp.class, new Intent());
        // Each submit clears the previous field's error, so only the first invalid field shows its
        // error each time; nothing is sent and the progress dialog stays closed.
        fill(s, "  ", "sara@mail.com", "secret1");
        assertTrue(shows(s.nameLayout, "name"));
        fill(s, "Sara", "sara@mail", "secret1");
        assertFalse(shows(s.nameLayout, "name"));
        assertTrue(shows(s.emailLayout, "email"));
        fill(s, "Sara", "sara@mail.com", "   ");
        assertFalse(shows(s.emailLayout, "email"));
        assertTrue(shows(s.passwordLayout, "pass"));
        idle();
        assertFalse(s.progressDialog.isShowing());
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(s.isFinishing());
    }

    @Test
    public void takenUserNameShowsToastAndClosesDialog() {
        // A stored user named Huda under another uid makes the same name count as taken.
        h_2.a().b("Users").f("uid_taken").h(Map.of("name", "Huda", "uid", "uid_taken"));
        SignUp s = start(SignUp.class, new Intent());
        fill(s, "Huda", "huda@mail.com", "secret1");
        await(() -> toast() != null);
        assertEquals("اسم المستخدم مأخوذ مسبقا، الرجاء اختيار اسم اخر", toast());
        assertFalse(s.progressDialog.isShowing());
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(s.isFinishing());
    }
}
