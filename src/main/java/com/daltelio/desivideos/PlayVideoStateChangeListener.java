/*
 * State-change listener given to PlayVideo's YouTube player. It holds the activity reference but
 * never reads it, and player errors leave no trace, including their ErrorReason.
 */
package com.daltelio.desivideos;

import android.util.Log;

/**
 * Logs only the video-ended event; the other player state callbacks do nothing.
 */
class PlayVideoStateChangeListener implements com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener {
    final PlayVideo activity;
    PlayVideoStateChangeListener(PlayVideo activity){
        this.activity = activity;
    }
    @Override
    public void onLoading() {

    }

    @Override
    public void onError(com.google.android.youtube.player.YouTubePlayer.ErrorReason error) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onVideoEnded() {
        // Uses the same tag as PlayVideoPlaybackEventListener, so both listeners' messages share
        // one filtered log.
        Log.i("youtube4656","Video Ended");
    }

    @Override
    public void onVideoStarted() {

    }
}
