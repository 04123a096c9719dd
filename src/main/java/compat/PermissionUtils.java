package compat;

import android.content.Context;
import android.os.Process;

/**
 * The two ContextCompat helpers the app calls: a color resource and a permission check.
 */
public final class PermissionUtils {
    public static int getColor(Context context, int colorRes) {
        return e0.a_2.b(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
