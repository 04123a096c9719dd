// Stand-in for Play services TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public boolean trySetResult(T result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }
}
