/*
 * Robolectric test that creates the messaging service, hands it two incoming messages and checks
 * what reaches the system notification manager. One message carries title and body in a string map
 * with a null second argument. The other has a null map and a nested a_2 object holding the pair.
 * Both must end up as posted notifications, and the app's notification channel must exist by then.
 */
package com.obvobex.alkawnlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.obvobex.alkawnlib.Service.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z8.y_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MessagingTest extends AppTest {

    @Test
    public void dataAndNotificationMessagesPostNotifications() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new y_2(Map.of("title", "كتاب جديد", "body", "أضيف كتاب"), null));
        service.onMessageReceived(new y_2(null, new y_2.a_2("تحديث", "نسخة جديدة")));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("com.obvobex.alkawnlib.test"));
        ShadowNotificationManager manager = shadowOf(notifications);
        List<Notification> posted = manager.getAllNotifications();
        assertEquals(2, posted.size());
        // Each notification is reduced to a title/text string in a set, so the check ignores
        // posting order; together with the size check of two, the set must hold exactly the two
        // expected pairs.
        Set<String> shown = new HashSet<>();
        for (Notification n : posted) {
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + "/" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertEquals(Set.of("كتاب جديد/أضيف كتاب", "تحديث/نسخة جديدة"), shown);
    }
}
