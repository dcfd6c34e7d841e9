package com.daltelio.desivideos;

import android.util.Log;

/**
 * Logs only the video-ended event; the other playback callbacks do nothing.
 */
class PlayVideoPlaybackListener implements com.google.android.youtube.player.e.d {
    final PlayVideo activity;
    PlayVideoPlaybackListener(PlayVideo activity){
        this.activity = activity;
    }
    @Override
    public void a() {

    }

    @Override
    public void a(com.google.android.youtube.player.e.a_2 error) {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(String s) {

    }

    @Override
    public void c() {
        Log.i("youtube4656","Video Ended");
    }

    @Override
    public void d() {

    }
}
