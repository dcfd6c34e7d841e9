/*
 * Plays YouTube videos in the player view: onCreate reads the player key from SessionHolder and,
 * if online, an optional id array from the arrayVideoId extra and a single id from videoId, then
 * starts initialization. onInitializationSuccess attaches the state and playback listeners,
 * shuffles and queues the playlist if there is one, then loads the single video. Offline, a
 * snackbar offers to reopen MainActivity instead.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltelio.desivideos.data.AppConfig;
import com.daltelio.desivideos.data.NetworkChecker;
import com.daltelio.desivideos.data.SessionHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Static, so the last key read from SessionHolder is shared by every instance of this screen.
     */
    private static String apiKey ="";
    String[] videoIds;
    ArrayList<String> playlist;
    YouTubePlayerView playerView;

    String videoId = "PjTU0DmBWiU";
    String title;

    private FirebaseAnalytics analytics;

    /**
     * Both listener objects are built with this activity and attached to the player only on a
     * fresh initialization.
     */
    private YouTubePlayer.PlayerStateChangeListener stateChangeListener = new PlayVideoStateChangeListener(this);


    private YouTubePlayer.PlaybackEventListener playbackEventListener = new PlayVideoPlaybackEventListener(this);


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors get the library's own dialog with request code 1; any other error is
        // shown as a toast built from the player_error format and the reason.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this,
                    String.format(getString(R.string.player_error),
                            errorReason.toString()),
                    Toast.LENGTH_LONG).show();
        }
    }

    // Fallback player key, used when the stored key cannot be used
    String keyPrefix = "YOUR_";
    String keyMiddle = "API_";
    String keySuffix = "KEY";


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its state, so listeners and videos are set up only on a fresh
        // start.
        if (!wasRestored) {

            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            player.setPlayerStateChangeListener(stateChangeListener);
            player.setPlaybackEventListener(playbackEventListener);
            player.isPlaying();

            // The id array is shuffled on every fresh start, so the queue order differs each time.
            if(playlist!=null) {
                Collections.shuffle(playlist);
                player.loadVideos(playlist);
            }

            player.loadVideo(videoId);

        } else {
            Log.i("mytags","Video Not Restored" + provider.toString());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions thrown while dispatching a touch are logged and the event is reported as not
        // handled, instead of ending the activity.
        try {
            return super.dispatchTouchEvent(ev);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play_list);

        analytics = FirebaseAnalytics.getInstance(this);
        apiKey = SessionHolder.getInstance().getValue();
        AppConfig appConfig = new AppConfig();
        title = "Hot Sexy Videos";

        final NetworkChecker networkChecker = new NetworkChecker(this);
        final LinearLayout layout = (LinearLayout)findViewById(R.id.prnt);

        if(networkChecker.isConnected()){

            // The id array is copied into an ArrayList because Arrays.asList gives a fixed-size
            // list.
            if (getIntent().getStringArrayExtra("arrayVideoId")!=null){
            videoIds = getIntent().getStringArrayExtra("arrayVideoId");
            List<String> list = Arrays.asList(videoIds);
            playlist = new ArrayList<>(list);
            }

            playerView = (YouTubePlayerView) findViewById(R.id.youtubePlayer);
            videoId = getIntent().getStringExtra("videoId");
            try {
                playerView.initialize(apiKey, this);
            }catch (Exception e){
                // Reached only when initialize itself throws; failures the player reports later
                // arrive in onInitializationFailure instead.
                playerView.initialize(keyPrefix+keyMiddle+keySuffix, this);
            }

        }else {

            final Snackbar snackbar = Snackbar.make(layout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PlayVideo.this, MainActivity.class);
                    // Channel type 1 is passed as a string, matching what MainActivity parses from
                    // the channel_type extra.
                    intent.putExtra("channel_type","1");
                    startActivity(intent);

                }
            });

            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }




}
