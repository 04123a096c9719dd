// Stand-in for NotificationCompat.Builder: collects title, text, priority and auto-cancel, builds a real Notification on the channel.
package d0;

import android.app.Notification;
import android.content.Context;

public class n_2 {
    public Notification w = new Notification();
    public CharSequence i;
    private final Context context;
    private final String channel;
    private CharSequence title, text;
    private boolean autoCancel;
    private int priority;

    public n_2(Context c, String ch) {
        context = c;
        channel = ch;
    }

    public n_2 c(boolean b) {
        autoCancel = b;
        return this;
    }

    public n_2 f(int p) {
        priority = p;
        return this;
    }

    public n_2 e(CharSequence t) {
        title = t;
        return this;
    }

    public n_2 d(CharSequence t) {
        text = t;
        return this;
    }

    /**
     * Returns the text whole, unlike NotificationCompat, which cuts it to 5120 characters.
     */
    public static CharSequence b(CharSequence s) {
        return s;
    }

    // The when and icon set on w are kept.
    public Notification a() {
        return new Notification.Builder(context, channel)
                .setContentTitle(title)
                .setContentText(text)
                .setContentInfo(i)
                .setAutoCancel(autoCancel)
                .setPriority(priority)
                .setWhen(w.when)
                .setSmallIcon(w.icon)
                .build();
    }
}
