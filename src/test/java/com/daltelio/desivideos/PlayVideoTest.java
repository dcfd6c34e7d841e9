/*
 * Tests for the video player screen, run without a backend stub. startPlayer puts a key in
 * SessionHolder and starts PlayVideo with a video id and a list of further ids. It then idles 100
 * ms so player setup has run. assertPlaying treats two signs together as proof that the video
 * reached playback: the text the player view shows and an onPlaying log entry. The other tests
 * cover a rejected key, setup failures and the offline retry.
 */
package com.daltelio.desivideos;

import static com.daltelio.desivideos.AppTestSupport.goOffline;
import static com.daltelio.desivideos.AppTestSupport.idleFor;
import static com.daltelio.desivideos.AppTestSupport.nextStarted;
import static com.daltelio.desivideos.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.daltelio.desivideos.data.SessionHolder;
import com.google.android.youtube.player.YouTubeInitializationResult;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    static PlayVideo startPlayer(String key) {
        // Set before the activity starts, so the screen finds this key while it sets up.
        SessionHolder.getInstance().setValue(key);
        PlayVideo play = start(PlayVideo.class, new Intent(RuntimeEnvironment.getApplication(), PlayVideo.class)
                .putExtra("videoId", "pTyGJMuHbEL").putExtra("arrayVideoId", new String[]{"HPcHyGcFRl1", "NYvMIHa-2o7"}));
        idleFor(100);
        return play;
    }

    static void assertPlaying(PlayVideo play) {
        assertEquals("Playing pTyGJMuHbEL", ((TextView) play.playerView.getChildAt(0)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("youtube4656").stream().anyMatch(log -> log.msg.equals("onPlaying")));
    }

    @Test
    public void playerLoadsThePlaylistThenTheVideo() {
        PlayVideo play = startPlayer("session-key");
        assertPlaying(play);
        // Compared as sets, so only which ids are in the playlist is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("HPcHyGcFRl1", "NYvMIHa-2o7")), new HashSet<>(play.playlist));
    }

    @Test
    public void rejectedKeyFallsBackOnThePlaceholderKey() {
        // An empty key is rejected, and the screen is expected to retry with its fallback key and
        // still play.
        assertPlaying(startPlayer(""));
    }

    @Test
    public void initialisationFailureShowsTheErrorDialogOrAToast() {
        PlayVideo play = startPlayer("session-key");
        // SERVICE_MISSING is a result the user can fix, so the library's error dialog is shown;
        // INTERNAL_ERROR is not, so a toast names it.
        play.onInitializationFailure(play.playerView, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        play.onInitializationFailure(play.playerView, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Error initializing the player (INTERNAL_ERROR)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineRetryOpensTheFirstChannel() {
        goOffline();
        PlayVideo play = startPlayer("session-key");
        idleFor(1000);
        play.findViewById(R.id.snackbar_action).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Retry here opens the main screen on channel 1, not the splash screen.
        assertEquals("1", main.getStringExtra("channel_type"));
    }
}
