/*
 * Robolectric tests of RegisterActivity, the entry screen. Its three buttons open sign-up, log-in
 * or the main screen, and only the visitor path finishes the entry screen. A second test sets up a
 * user through FirebaseAuth first and expects the screen to forward straight to MainScreen and
 * finish.
 */
package com.obvobex.alkawnlib;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import c7.t_2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTest {

    static String opened(android.app.Activity a) {
        return next(a).getComponent().getClassName();
    }

    @Test
    public void joinLogInAndVisitorOpenTheirScreens() {
        RegisterActivity r = start(RegisterActivity.class, new Intent());
        r.findViewById(R.id.join).performClick();
        assertEquals(SignUp.class.getName(), opened(r));
        r.findViewById(R.id.login).performClick();
        assertEquals(LogIn.class.getName(), opened(r));
        // Opening sign-up or log-in keeps the entry screen alive so the user can come back to it.
        assertFalse(r.isFinishing());
        r.findViewById(R.id.visitor).performClick();
        assertEquals(MainScreen.class.getName(), opened(r));
        assertTrue(r.isFinishing());
    }

    @Test
    public void signedInUserIsForwardedToMainScreen() {
        // The user JSON is passed through c before the activity starts, because the forward check
        // happens while the screen is being created.
        FirebaseAuth.getInstance().c(new t_2("{\"email\":\"r@mail.com\",\"displayName\":\"Rami\"}", null));
        RegisterActivity r = start(RegisterActivity.class, new Intent());
        assertEquals(MainScreen.class.getName(), opened(r));
        assertTrue(r.isFinishing());
    }
}
