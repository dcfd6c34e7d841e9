// Stand-in for the YouTube Android Player API (not served here): the player interface.
package com.google.android.youtube.player;

import java.util.List;

public interface YouTubePlayer {
    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }

    enum ErrorReason {
        EMBEDDING_DISABLED,
        NOT_PLAYABLE,
        NETWORK_ERROR,
        UNKNOWN
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    boolean isPlaying();

    void loadVideos(List<String> videoIds);

    void loadVideo(String videoId);
}
