// Stand-in for Play services Task: a result or a failure; listeners run on the main thread, continuations on their executor.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike Play services Task, there is no cancellation, getResult on a failed task throws a plain
 * RuntimeException rather than RuntimeExecutionException, and the Activity-bound listener is not
 * removed at onStop but only skipped if the activity is destroyed when it runs.
 */
public class Task<TResult> {
    static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private boolean done;
    private TResult result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    Task() {
    }

    boolean complete(TResult r, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (done) return false;
            done = true;
            result = r;
            error = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable x : run) x.run();
        return true;
    }

    void whenDone(Executor executor, Runnable r) {
        synchronized (this) {
            if (!done) {
                waiting.add(() -> executor.execute(r));
                return;
            }
        }
        executor.execute(r);
    }

    public synchronized boolean isSuccessful() {
        return done && error == null;
    }

    public synchronized Exception getException() {
        return error;
    }

    public synchronized TResult getResult() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        Exception e = getException();
        if (type.isInstance(e)) throw type.cast(e);
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> l) {
        whenDone(MAIN, () -> l.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> l) {
        whenDone(MAIN, () -> {
            if (!activity.isDestroyed()) l.onComplete(this);
        });
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> l) {
        whenDone(MAIN, () -> {
            if (isSuccessful()) l.onSuccess(result);
        });
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> c) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.complete(c.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> c) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                c.then(this).forward(next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> c) {
        return onSuccessTask(MAIN, c);
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> c) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                if (error != null) next.complete(null, error);
                else c.then(result).forward(next);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    private void forward(Task<TResult> next) {
        whenDone(Runnable::run, () -> next.complete(result, error));
    }
}
