// Stand-in for Firebase Messaging's service base class: a Service whose callbacks the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    // New registration token.
    public void e(String token) {
    }

    public void onMessageReceived(z8.y_2 message) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
