// Stand-in for Play services OnSuccessListener: called when a task succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
