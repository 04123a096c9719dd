/*
 * Turns each incoming push message into a system notification. If the message's data map is empty,
 * the title and text come from fields a and b of the object returned by g(). Otherwise they come
 * from the data map's "title" and "body" keys. Both branches then register the same channel on
 * Android O and later, build the notification with n_2, and post it under a random id.
 */
package com.obvobex.alkawnlib.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obvobex.alkawnlib.R;

import d0.n_2;

import java.util.Objects;
import java.util.Random;

import z8.y_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void e(String token) {
        // Logs the new registration token under the TOKENFIREBASE tag.
        Log.d("TOKENFIREBASE", token);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onMessageReceived(y_2 remoteMessage) {
        // The data map decides where title and text come from. A message with no data entries is
        // read through g() instead.
        if (remoteMessage.getData().isEmpty()) {

            y_2.a_2 notification = remoteMessage.g();
            // If g() returns null, this throws NullPointerException, and message handling ends
            // before any channel is created or notification is posted.
            Objects.requireNonNull(notification);
            String title = notification.a;
            String desc = remoteMessage.g().b;

            // This id must match the one given to n_2 below. On O and later, a notification posted
            // to a channel that was never created is not shown.
            String NOTIFICATION_CHANNEL_ID = "com.obvobex.alkawnlib.test";

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26. This runs on every message, but Android keeps an
            // existing channel's importance and most of its behaviour, so changing these settings
            // does not affect devices that already created the channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        "Notification", importance);

                notificationChannel.setDescription("EDMT Channel");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                // The pattern alternates off and on durations in milliseconds: wait 0, vibrate
                // 1000, pause 500, vibrate 1000.
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);

            }

            n_2 builder = new n_2(this, NOTIFICATION_CHANNEL_ID);
            builder.c(true);
            builder.f(Notification.PRIORITY_LOW);
            builder.w.when = System.currentTimeMillis();
            builder.w.icon = R.mipmap.ic_launcher;
            builder.e(title);
            builder.d(desc);
            builder.i = n_2.b("");

            Random random = new Random();
            // nextInt may return any int, including negatives. Each message gets a fresh id, so a
            // new notification normally sits beside earlier ones instead of replacing them.
            int i = random.nextInt();
            notificationManager.notify(i, builder.a());
        } else {
            // A missing "title" or "body" key yields null, which is passed to the builder
            // unchanged.
            String title = remoteMessage.getData().get("title");
            String desc = remoteMessage.getData().get("body");

            String NOTIFICATION_CHANNEL_ID = "com.obvobex.alkawnlib.test";

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        "Notification", importance);

                notificationChannel.setDescription("EDMT Channel");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);

            }

            // The channel setup and posting here repeat the empty-data branch step for step, so an
            // edit to one branch needs the same edit in the other.
            n_2 builder = new n_2(this, NOTIFICATION_CHANNEL_ID);
            builder.c(true);
            builder.f(Notification.PRIORITY_LOW);
            builder.w.when = System.currentTimeMillis();
            builder.w.icon = R.mipmap.ic_launcher;
            builder.e(title);
            builder.d(desc);
            builder.i = n_2.b("");

            Random random = new Random();
            int i = random.nextInt();
            notificationManager.notify(i, builder.a());
        }
    }
}
