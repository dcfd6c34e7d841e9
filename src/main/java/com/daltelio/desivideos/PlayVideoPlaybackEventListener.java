package com.daltelio.desivideos;

import android.util.Log;

/**
 * YouTube playback listener for PlayVideo that logs pause, play, stop and buffering under one tag;
 * seeks are ignored and the stored activity is never read.
 */
class PlayVideoPlaybackEventListener implements com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener {
    final PlayVideo activity;
    PlayVideoPlaybackEventListener(PlayVideo activity){
        this.activity = activity;
    }
    @Override
    public void onPaused() {
        Log.i("youtube4656","onPaused");
    }

    @Override
    public void onPlaying() {
        Log.i("youtube4656","onPlaying");
    }

    @Override
    public void onStopped() {
        Log.i("youtube4656","onStopped");
    }

    @Override
    public void onBuffering(boolean buffering) {
        // The buffering flag is not logged, so the start and the end of buffering give the same
        // message.
        Log.i("youtube4656","bufferring");
    }

    @Override
    public void onSeekTo(int i) {

    }
}
