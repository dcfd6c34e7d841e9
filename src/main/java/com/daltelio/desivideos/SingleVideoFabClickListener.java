/*
 * Floating button handler that opens PlayVideo with the current videoId and topVideoIds.
 * topVideoIds is null while the list is loading or when fewer than six videos came back.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class SingleVideoFabClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    SingleVideoFabClickListener(SingleVideoActivity activity){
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
