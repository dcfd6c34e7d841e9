// Stand-in for Google Play services tasks (not served here): a task that has already completed successfully.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // Called at once on this thread; Play services calls it on the main thread.
        listener.onSuccess(result);
        return this;
    }
}
