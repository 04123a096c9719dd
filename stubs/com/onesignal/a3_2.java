// Stand-in for the OneSignal push SDK entry points; all no-ops.
package com.onesignal;

import android.content.Context;

public class a3_2 {
    public static void P() {
    }

    public static void y(Context context) {
    }

    public static void N(String appId) {
    }
}
