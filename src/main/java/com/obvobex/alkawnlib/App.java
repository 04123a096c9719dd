/*
 * Stores itself in a static field as soon as it is constructed, then on creation makes a fixed
 * series of static setup calls into bundled libraries.
 */
package com.obvobex.alkawnlib;

import android.app.Application;

import com.onesignal.a3_2;

import g.h_2;

public class App extends Application {
    public static App instance = null;

    public App() {
        instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        h_2.z();
        u7.h_2.a().c();
        a3_2.P();
        a3_2.y(this);
        a3_2.N("YOUR_ONESIGNAL_APP_ID");
    }
}
