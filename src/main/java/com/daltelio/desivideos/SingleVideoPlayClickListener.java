/*
 * Thumbnail tap handler that sends PlayVideo the same videoId and arrayVideoId extras as the fab
 * and title listeners, reading both fields at click time.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class SingleVideoPlayClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    SingleVideoPlayClickListener(SingleVideoActivity activity){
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
