/*
 * Derives two identifying strings for the running app. The first is the upper-case hex SHA-1 of
 * its first signing certificate. The second is a hex result of native call 601 over an
 * underscore-joined payload that ends with the current Unix second. Both methods catch every
 * Throwable instead of propagating it.
 */
package com.welvarix.sys.ces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Calendar;

public final class c_2 {
    // SHA1 of the first signing certificate as upper-case hex; forty zeros on any failure
    public static String a() {
        try {
            Context ctx;
            // Uses the context held by b_2 when present, otherwise the application context from
            // ja.a_2.
            if (b_2.a().b != null) {
                ctx = b_2.a().b;
            } else {
                ctx = ja.a_2.a().getApplicationContext();
            }
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] data = pkgInfo.signatures[0].toByteArray();
            return ea.a_2.b(MessageDigest.getInstance("SHA1").digest(data)).toUpperCase();
        } catch (Throwable t) {
            return "0000000000000000000000000000000000000000";
        }
    }

    // hex of native meta call 601 over "input_b()_c()_seconds"; empty on failure
    public static String a(String input) {
        // Integer division drops the milliseconds. For example, 1234567 ms becomes 1234 seconds,
        // so calls within the same second build the same payload.
        int seconds = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
        b_2.a();
        String pkg = b_2.b();
        String key = b_2.c();
        String payload = input + "_" + pkg + "_" + key + "_" + seconds;
        String result = "";
        try {
            result = ea.a_2.b((byte[]) a_2.meta(601, null, payload.getBytes()));
        } catch (Throwable t) {
        }
        return result;
    }
}
