package com.daltelio.desivideos;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Infinite-scroll trigger for MainActivity's list. On a downward scroll with no load pending, once
 * the last visible row is within four of the end, it sets loadPending and starts RefreshVideosTask
 * on the thread pool.
 */
class MainScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;
    MainScrollListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(dy > 0) {

            if (!activity.loadPending) {

                Log.i("mytags","inloading");
                // Example: with 20 items the load fires once the last visible position reaches 16,
                // since 16 + 4 >= 20.
                if (activity.layoutManager.findLastVisibleItemPosition() + 4 >= activity.layoutManager.getItemCount()) {
                    // load more videos, and make sure we don't send another request
                    activity.loadPending = true;
                    activity.new RefreshVideosTask()
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

        }
    }
}
