package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

import com.daltelio.desivideos.model.VideoItem;

/**
 * Opens SingleVideoActivity for one video. Unlike onItemClick, it passes no "arrayVideoId" extra.
 */
class MainVideoClickListener implements View.OnClickListener {
    final MainActivity adapter;
    final VideoItem video;
    MainVideoClickListener(MainActivity adapter,VideoItem video){
        this.adapter = adapter;
        this.video = video;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.getApplicationContext(), SingleVideoActivity.class);
        intent.putExtra("video_title",video.getTitle());
        intent.putExtra("video_published",video.getPublishDate());
        intent.putExtra("video_view",video.getViewCount());
        intent.putExtra("video_id",video.getVideoId());
        // Sent as a String, because SingleVideoActivity parses it with Integer.parseInt.
        intent.putExtra("channel_type",String.valueOf(adapter.channelType));
        adapter.startActivity(intent);
    }
}
