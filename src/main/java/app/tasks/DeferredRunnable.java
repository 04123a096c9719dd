/*
 * Runs one of three deferred actions on run(), chosen by the variant fixed at construction. The
 * target is cast to the type that variant expects, so a mismatched target fails with
 * ClassCastException only when run.
 */
package app.tasks;

import android.content.SharedPreferences;

import app.tasks.u_2;

import z8.d0_2;

public final class DeferredRunnable implements Runnable {

    public final int variant;

    public final Object target;

    public DeferredRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                u_2 initializer = (u_2) this.target;
                // TaskDispatcher variant 2, once its d() is called, passes every item of
                // initializer.b.F() to initializer.c.b with 1.
                initializer.d.b(new TaskDispatcher(initializer, 2));
                return;
            case 1:
                t8.d_2 loader = (t8.d_2) this.target;
                loader.b(false);
                return;
            default:
                d0_2 queue = (d0_2) this.target;
                synchronized (queue.d) {
                    // Stores all queued entries as one separator-joined string.
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : queue.d) {
                        builder.append(entry);
                        builder.append(queue.c);
                    }
                    // Each entry is followed by the separator, so entries "a" and "b" with
                    // separator "," are saved as "a,b,". commit() writes synchronously while the
                    // lock on queue.d is still held.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
        }
    }
}
