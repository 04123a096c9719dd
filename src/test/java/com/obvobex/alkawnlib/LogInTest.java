/*
 * Tests LogIn against Firebase Auth: email and password sign-in, Google sign-in through
 * onActivityResult with request code 9001, the policy and SignUp links, field checks, and failing
 * sign-ins. signedUpAndOut calls auth.e.zzd with an address and password and then signs out; the
 * right-password test expects that pair to sign in. logIn fills both fields and taps the submit
 * button.
 */
package com.obvobex.alkawnlib;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import java.util.Map;

import app.tasks.TaskDispatcher;
import c7.t0_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogInTest extends AppTest {

    static void signedUpAndOut(String email, String pass) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.e.zzd(auth.a, email, pass, null, new t0_2(auth));
        // signOut leaves no one signed in before the screen under test starts.
        auth.signOut();
    }

    static LogIn logIn(String email, String pass) {
        LogIn l = start(LogIn.class, new Intent());
        l.emailInput.setText(email);
        l.passwordInput.setText(pass);
        // R.id.btn_signup is the button the tests tap to submit the form on this screen.
        l.findViewById(R.id.btn_signup).performClick();
        return l;
    }

    @Test
    public void rightPasswordSignsInAndCloses() {
        signedUpAndOut("nour@mail.com", "pass123");
        LogIn l = logIn("nour@mail.com", "pass123");
        // The progress dialog shows while sign-in runs; success finishes the screen, and the
        // dialog is gone by then.
        assertTrue(l.progressDialog.isShowing());
        await(l::isFinishing);
        assertEquals("nour@mail.com", FirebaseAuth.getInstance().f.getEmail());
        assertFalse(l.progressDialog.isShowing());
    }

    @Test
    public void googleSignInOfNewUserWritesRecordAndCloses() {
        LogIn l = start(LogIn.class, new Intent());
        l.findViewById(R.id.googleLog).performClick();
        // The Google button starts an activity for result with code 9001, the code
        // onActivityResult is called with below.
        assertEquals(9001, shadowOf(l).getNextStartedActivityForResult().requestCode);
        // The email, displayName and photoUrl extras must end up in the stored user record as
        // email, name and pic.
        l.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("email", "a@b.com")
                .putExtra("displayName", "Ali").putExtra("photoUrl", "http://localhost:8765/covers/cover1.png"));
        await(l::isFinishing);
        assertEquals("تم التسجيل بنجاح", toast());
        Map<?, ?> user = SignUpTest.record(FirebaseAuth.getInstance().f.q0());
        assertEquals("Ali", user.get("name"));
        assertEquals("a@b.com", user.get("email"));
        assertEquals("http://localhost:8765/covers/cover1.png", user.get("pic"));

        LogIn failed = start(LogIn.class, new Intent());
        failed.progressDialog.show();
        // A failed task passed straight to TaskDispatcher with LogIn.DEFAULT_ZERO must show a
        // toast, hide the progress dialog and keep the screen open.
        new TaskDispatcher(failed, LogIn.DEFAULT_ZERO).onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("يرجى المحاولة لاحقا", toast());
        assertFalse(failed.progressDialog.isShowing());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void linksOpenSignUpAndPolicyAndBackArrowCloses() {
        LogIn l = start(LogIn.class, new Intent());
        l.findViewById(R.id.policy).performClick();
        // The policy link opens without closing LogIn, while going to SignUp finishes it.
        Intent policy = next(l);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(l.getString(R.string.policy), policy.getDataString());
        assertFalse(l.isFinishing());
        l.findViewById(R.id.go_to_sign).performClick();
        assertEquals(SignUp.class.getName(), next(l).getComponent().getClassName());
        assertTrue(l.isFinishing());
        LogIn other = start(LogIn.class, new Intent());
        other.findViewById(R.id.backAr).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndSendNothing() {
        // An address with nothing after the @ is rejected, and the email layout shows text
        // containing "email".
        LogIn l = logIn("nour@", "pass123");
        assertTrue(shows(l.emailLayout, "email"));
        l.emailInput.setText("nour@mail.com");
        // A password of only spaces is rejected too, and fixing the email clears its error.
        l.passwordInput.setText("  ");
        l.findViewById(R.id.btn_signup).performClick();
        assertFalse(shows(l.emailLayout, "email"));
        assertTrue(shows(l.passwordLayout, "pass"));
        // Nothing is sent: after idling there is no progress dialog and no toast.
        idle();
        assertFalse(l.progressDialog.isShowing());
        assertNull(toast());
    }

    @Test
    public void wrongPasswordOrCancelledGooglePickSignsNobodyIn() {
        signedUpAndOut("nour@mail.com", "pass123");
        LogIn l = logIn("nour@mail.com", "wrong99");
        // A wrong password ends with the same toast as the failed Google task, the dialog hidden
        // and the screen still open.
        await(() -> "يرجى المحاولة لاحقا".equals(toast()));
        assertFalse(l.progressDialog.isShowing());
        assertFalse(l.isFinishing());
        assertNull(FirebaseAuth.getInstance().f);
        LogIn g = start(LogIn.class, new Intent());
        g.findViewById(R.id.googleLog).performClick();
        // A cancelled result for 9001 signs no one in and keeps the screen open.
        g.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(g.isFinishing());
    }
}
