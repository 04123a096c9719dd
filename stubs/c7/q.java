// Stand-in for the Firebase user: e-mail, uid (q0), name, photo and the app it belongs to (s0).
package c7;

import android.net.Uri;

import core.AppRegistry;

public abstract class q {
    public abstract String getEmail();

    public abstract String q0();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract AppRegistry s0();
}
