// Compile-exact stand-in for a com.welvarix SDK internal type; no behaviour.
package com.welvarix.sys.ces;

import android.content.Context;

public class b_2 {
    // Ping confirmed flag; this stand-in never confirms its ping.
    public static boolean d;
    public Context b;

    public static b_2 a() {
        return null;
    }

    public static String b() {
        return null;
    }

    public static String c() {
        return null;
    }

    public static String d() {
        return null;
    }
}
