// Stand-in for Play services Tasks: ready-made tasks, a task run on an executor, and waiting for several tasks.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike Play services Tasks, there is no await or whenAll here, only ready-made, executor-run and
 * whenAllComplete tasks.
 */
public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        Task<T> t = new Task<>();
        t.complete(result, null);
        return t;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> t = new Task<>();
        t.complete(null, e);
        return t;
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> t = new Task<>();
        executor.execute(() -> {
            try {
                t.complete(callable.call(), null);
            } catch (Exception e) {
                t.complete(null, e);
            }
        });
        return t;
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> list = Arrays.asList(tasks);
        Task<List<Task<?>>> all = new Task<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) all.complete(list, null);
        for (Task<?> t : tasks) {
            t.whenDone(Runnable::run, () -> {
                if (left.decrementAndGet() == 0) all.complete(list, null);
            });
        }
        return all;
    }
}
