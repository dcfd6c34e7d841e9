/*
 * Handler on the all_click text view. Like the play and fab listeners, it opens PlayVideo with
 * videoId and topVideoIds, and topVideoIds may be null before six videos have loaded.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class SingleVideoTitleClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    SingleVideoTitleClickListener(SingleVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PlayVideo.class);
        intent.putExtra("arrayVideoId",activity.topVideoIds);
        intent.putExtra("videoId",activity.videoId);
        activity.startActivity(intent);
    }
}
