package com.daltelio.desivideos;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Scroll listener for the related list. On a downward scroll with loadingMore false, it sets
 * loadingMore once the last visible position plus four equals the item count.
 */
class SingleVideoScrollListener extends RecyclerView.OnScrollListener {
    final SingleVideoActivity activity;
    SingleVideoScrollListener(SingleVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Log.i("mytags","scrolledbefore");
        if(dy > 0) {

            if (!activity.loadingMore) {

                // The test is exact equality, so a scroll step that jumps past that point does not
                // match: 16 + 4 == 20 matches, 17 + 4 does not.
                if (activity.layoutManager.findLastVisibleItemPosition() + 4 == activity.layoutManager.getItemCount()) {

                    // only flags the end of the list; no further request is sent
                    activity.loadingMore = true;
                    Log.i("mytags","scrolled");
                }
            }

        }
    }
}
