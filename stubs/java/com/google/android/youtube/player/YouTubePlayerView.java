// Stand-in for the YouTube Android Player API (not served here): a view that shows "Playing <id>" as text, no video.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never fails or restores here, unlike the real API: each call gets a new player
                // on the next main-looper pass.
                listener.onInitializationSuccess(YouTubePlayerView.this, new Player(), false);
            }
        });
    }

    private class Player implements YouTubePlayer {
        private TextView screen;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private boolean playing;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.playbackListener = listener;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void loadVideos(List<String> videoIds) {
            // Only the first ID is played; the real player goes on through the list.
            if (videoIds != null && !videoIds.isEmpty()) {
                loadVideo(videoIds.get(0));
            }
        }

        @Override
        public void loadVideo(String videoId) {
            // No video is played, unlike the real player: the ID is shown as text and onLoading,
            // onLoaded, onVideoStarted and onPlaying fire at once.
            screen().setText("Playing " + videoId);
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
                stateListener.onVideoStarted();
            }
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
            playing = true;
        }

        private TextView screen() {
            if (screen == null) {
                Context context = getContext();
                float density = context.getResources().getDisplayMetrics().density;
                int padding = Math.round(16 * density);
                screen = new TextView(context);
                screen.setTextColor(Color.WHITE);
                screen.setBackgroundColor(Color.BLACK);
                screen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                screen.setPadding(padding, padding, padding, padding);
                screen.setMinHeight(Math.round(200 * density));
                addView(screen, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return screen;
        }
    }
}
