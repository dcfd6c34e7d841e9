package com.daltelio.desivideos;

import android.util.Log;

/**
 * Logs state changes for debugging only; none of them changes app state.
 */
class PlayVideoStateListener implements com.google.android.youtube.player.e.c {
    final PlayVideo activity;
    PlayVideoStateListener(PlayVideo activity){
        this.activity = activity;
    }
    @Override
    public void a() {
        Log.i("youtube4656","onPaused");
    }

    @Override
    public void b() {
        Log.i("youtube4656","onPlaying");
    }

    @Override
    public void c() {
        Log.i("youtube4656","onStopped");
    }

    @Override
    public void a(boolean buffering) {
        Log.i("youtube4656","bufferring");
    }

    @Override
    public void a(int i) {

    }
}
