package com.welvarix.sys.ces;

import android.content.Context;

import l2.q;

public class d_2 {
    public static int a = 0;
    public static long b = 3600L;
    public static long c = 0L;

    // At most once every b seconds: up to three sends, waiting 5s, 10s, 15s, until b_2.d is set
    public static synchronized void a(Context context) {
        long now = System.currentTimeMillis() / 1000L;
        // c starts at 0, so the first call always runs. After that it runs at most once per b =
        // 3600 seconds.
        if (now - c >= b) {
            b_2.d = false;
            a = 0;
            c = now;
            
            // The class lock is held across all three q.d calls, so other callers block until the
            // loop ends.
            for (int i = 0; i < 3; i++) {
                if (!b_2.d && a < 3) {
                    b(context);
                    a++;
                }
                q.d(5000 * (i + 1));
                if (b_2.d) break;
            }
        }
    }

    private static void b(Context context) {
        String url = b_2.d();
        la.b_2 request = new la.b_2(context, url);
        request.a(2, null);
    }
}
