package com.daltelio.desivideos;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The completion callback only calls isSuccessful() on the finished task.
 */
class MainLoadCallback implements OnCompleteListener<Void> {
    final MainActivity activity;
    MainLoadCallback(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}
