/*
 * Pairs two targets for three callbacks. e settles a completion source, c hands one provider to
 * two handlers in turn, and d passes an iterable to uploader.c.y.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import e7.z_2;

import app.tasks.r_2;

import j7.y_2;

public final class ForwardingTask implements i5.b_2.a_2, s8.a_2.a_3, x4.h_2 {

    public final Object first;

    public final Object second;

    public ForwardingTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void e(Exception exc) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
        y_2 result = (y_2) this.second;
        m7.a_2 ignored = p7.a_2.b;
        if (exc != null) {
            // The trySet calls leave an already settled source unchanged instead of throwing. A
            // null exception means success with the stored result.
            completionSource.trySetException(exc);
        } else {
            completionSource.trySetResult(result);
        }
    }

    @Override
    public void c(s8.b_2 provider) {
        s8.a_2.a_3 firstHandler = (s8.a_2.a_3) this.first;
        s8.a_2.a_3 secondHandler = (s8.a_2.a_3) this.second;
        int ignored = z_2.c;
        // The first handler receives the provider before the second.
        firstHandler.c(provider);
        secondHandler.c(provider);
    }

    @Override
    public Object d() {
        r_2 uploader = (r_2) this.first;
        uploader.c.y((Iterable) this.second);
        return null;
    }
}
