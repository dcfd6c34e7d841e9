/*
 * Per-row click handler bound to one VideoItem; it reads the channel type from the activity at
 * click time, not when the listener is built.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

import com.daltelio.desivideos.model.VideoItem;

/**
 * Opens SingleVideoActivity for one video, with the same extras as MainActivity.onItemClick.
 */
class MainVideoClickListener implements View.OnClickListener {
    final MainActivity activity;
    final VideoItem video;
    MainVideoClickListener(MainActivity activity,VideoItem video){
        this.activity = activity;
        this.video = video;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), SingleVideoActivity.class);
        intent.putExtra("video_title",video.getTitle());
        intent.putExtra("video_published",video.getPublishDate());
        intent.putExtra("video_view",video.getViewCount());
        intent.putExtra("video_id",video.getVideoId());
        // channelType goes out as a String because SingleVideoActivity reads it with
        // getStringExtra and parses it back with Integer.parseInt.
        intent.putExtra("channel_type",String.valueOf(activity.channelType));
        activity.startActivity(intent);
    }
}
