// Stand-in for Play services OnCompleteListener: called when a task finishes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
