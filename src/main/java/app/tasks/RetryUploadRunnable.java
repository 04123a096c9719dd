/*
 * Makes one upload attempt for a destination. It first hands work to the guard, then either calls
 * uploader.a now or defers to the guard while offline. On i5.a_2 it passes attempt + 1 to
 * uploader.d.b, and onFinished runs in every case.
 */
package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tasks.h_2;
import app.tasks.r_2;

import java.util.Objects;

public final class RetryUploadRunnable implements Runnable {

    public final r_2 uploader;

    public final a5.s_2 destination;

    public final int attempt;

    public final Runnable onFinished;

    public RetryUploadRunnable(r_2 uploader, a5.s_2 destination, int attempt, Runnable onFinished) {
        this.uploader = uploader;
        this.destination = destination;
        this.attempt = attempt;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(uploader);
        try {
            i5.b_2 guard = uploader.f;
            h5.d_2 eventStore = uploader.c;
            Objects.requireNonNull(eventStore);
            guard.b(new TaskDispatcher(eventStore, 0));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no active network, or one that is not connected, the attempt goes to the guard
            // as h_2 instead of uploader.a.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                uploader.f.b(new h_2(uploader, destination, attempt));
            } else {
                uploader.a(destination, attempt);
            }
        } catch (i5.a_2 unused) {
            // For example, attempt 3 failing this way is passed on as attempt 4.
            uploader.d.b(destination, attempt + 1);
        } finally {
            onFinished.run();
        }
    }
}
