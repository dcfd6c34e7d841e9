/*
 * Robolectric tests of the single video screen, run against the backend stub and started with the
 * same extras a main-list row sends. startVideo waits until the related-video adapter has been
 * set. The tests then check the header text, the favourite heart against FavouritesDbHelper, the
 * play and related-row launches, the interstitial hand-off, back and up navigation, the offline
 * retry and the options menu. heart tells the heart's state by the drawable resource it was
 * created from.
 */
package com.daltelio.desivideos;

import static com.daltelio.desivideos.MainActivityTest.row;
import static com.daltelio.desivideos.MainActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltelio.desivideos.Activity.FavouriteVideos;
import com.daltelio.desivideos.data.FavouritesDbHelper;
import com.daltelio.desivideos.data.InterstitialAdHolder;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SingleVideoActivityTest extends AppTestSupport {
    /**
     * Ids the screen is expected to collect and pass on as arrayVideoId, both to the player and to
     * related video screens.
     */
    static final String[] TOP_SIX = {"pTyGJMuHbEL", "HPcHyGcFRl1", "NYvMIHa-2o7", "XfKm-r5kJP1", "Jors-6ILi8I", "5kxsC7tVO-H"};

    static Intent videoIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SingleVideoActivity.class)
                .putExtra("video_title", "Bear & Friends 1").putExtra("video_published", "2019 09 14 ")
                .putExtra("video_view", "74248").putExtra("video_id", "pTyGJMuHbEL").putExtra("channel_type", "1");
    }

    static SingleVideoActivity startVideo(Intent intent) throws Exception {
        SingleVideoActivity video = start(SingleVideoActivity.class, intent);
        waitUntil(() -> video.videoAdapter != null);
        return video;
    }

    static int heart(SingleVideoActivity video) {
        // Works only because the heart is set from a resource id, which the shadow drawable
        // records.
        return shadowOf(video.favouriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheVideoItsFavouriteStateAndTheRelatedList() throws Exception {
        SingleVideoActivity video = startVideo(videoIntent());

        assertEquals("Bear & Friends 1", video.titleView.getText().toString());
        // The published date gets a prefix and a suffix, and the view count gets a leading space.
        assertEquals("Uploaded at 2019 09 14  Hot Videos", video.publishedView.getText().toString());
        assertEquals(" 74248", video.viewCountView.getText().toString());
        assertEquals("Add in Favourite", video.favouriteText.getText().toString());
        // This screen asks a different host from the main list, but with the same path, page 0 and
        // channel_type.
        assertEquals(Arrays.asList("http://videoserver.example/KidsTube/get_hot_sexy_videos.php?limit=0&channel_type=1"),
                backend.requests);
        assertArrayEquals(TOP_SIX, video.topVideoIds);
        // The related list has 14 items with an ad at every seventh row, the same layout as the
        // main list's first page.
        assertEquals(14, video.videos.size());
        for (int i = 0; i < video.videos.size(); i++) {
            assertEquals(i % 7 == 0, video.videos.get(i) instanceof AdView);
        }

        // Saving the favourite and then starting a second screen shows the stored state is read at
        // start.
        new FavouritesDbHelper(video).addFavourite("pTyGJMuHbEL", "Bear & Friends 1", "2019 09 14 ");
        SingleVideoActivity saved = startVideo(videoIntent());
        assertEquals(R.drawable.heart_dark_red, heart(saved));
        assertEquals("I'm Already in Favourite\nClick me to Remove", saved.favouriteText.getText().toString());
    }

    @Test
    public void heartAndItsTextAddThenRemoveTheFavourite() throws Exception {
        SingleVideoActivity video = startVideo(videoIntent());
        FavouritesDbHelper database = new FavouritesDbHelper(video);

        // The heart and its text toggle the same favourite: a click on the heart adds it, and a
        // click on the text removes it.
        video.favouriteIcon.performClick();
        assertEquals(R.drawable.heart_dark_red, heart(video));
        assertEquals("Added in Favourite\nClick me to Remove", video.favouriteText.getText().toString());
        assertEquals(1, database.findFavourite("pTyGJMuHbEL").getCount());

        video.favouriteText.performClick();
        assertEquals(R.drawable.heart_light_red, heart(video));
        assertEquals("Removed from Favourite", video.favouriteText.getText().toString());
        assertEquals(0, database.findFavourite("pTyGJMuHbEL").getCount());
        // The removal message goes back to the add prompt within 2000 ms.
        idleFor(2000);
        assertEquals("Add in Favourite", video.favouriteText.getText().toString());
    }

    @Test
    public void thumbnailFabAndAllTextPlayTheVideo() throws Exception {
        SingleVideoActivity video = startVideo(videoIntent());
        // All three views start the player with this video and the collected ids.
        for (int id : new int[]{R.id.video_image, R.id.fab, R.id.all_click}) {
            video.findViewById(id).performClick();
            Intent play = nextStarted();
            assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
            assertEquals("pTyGJMuHbEL", play.getStringExtra("videoId"));
            assertArrayEquals(TOP_SIX, play.getStringArrayExtra("arrayVideoId"));
        }
    }

    @Test
    public void relatedRowOpensItsOwnVideoScreen() throws Exception {
        SingleVideoActivity video = startVideo(videoIntent());
        TextView title = row(video.videoRecyclerView, 1).findViewById(R.id.titles);
        row(video.videoRecyclerView, 1).performClick();

        Intent opened = nextStarted();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        // A related row passes its own title, the same channel and the same id list.
        assertEquals(title.getText().toString(), opened.getStringExtra("video_title"));
        assertEquals("1", opened.getStringExtra("channel_type"));
        assertArrayEquals(TOP_SIX, opened.getStringArrayExtra("arrayVideoId"));
    }

    @Test
    public void entryShowsTheCachedInterstitialAndBackOrUpReturnsToMain() throws Exception {
        // A loaded interstitial is put in the holder. The screen is expected to show it, which
        // invalidates it, and to store a new one in its place.
        InterstitialAd cached = new InterstitialAd(RuntimeEnvironment.getApplication(), "placement");
        cached.loadAd();
        idleFor(10);
        InterstitialAdHolder.getInstance().setInterstitialAd(cached);
        SingleVideoActivity video = startVideo(videoIntent());
        assertTrue(cached.isAdInvalidated());
        assertNotSame(cached, InterstitialAdHolder.getInstance().getInterstitialAd());

        // Back and the toolbar's up arrow each start the main screen with back_check "yes" and
        // finish this screen.
        video.onBackPressed();
        assertEquals("yes", nextStarted().getStringExtra("back_check"));
        assertTrue(video.isFinishing());
        SingleVideoActivity up = startVideo(videoIntent());
        Toolbar toolbar = up.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child, so clicking it sends navigation up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("yes", main.getStringExtra("back_check"));
        assertTrue(up.isFinishing());
    }

    @Test
    public void offlineRetryGoesToTheMainScreen() throws Exception {
        goOffline();
        SingleVideoActivity video = start(SingleVideoActivity.class, videoIntent());
        idleFor(1000);
        assertEquals("No internet connection!", ((TextView) video.findViewById(R.id.snackbar_text)).getText().toString());
        video.findViewById(R.id.snackbar_action).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    @Test
    public void optionsMenuRatesGivesFeedbackSharesOpensFavouritesAndMoreApps() throws Exception {
        SingleVideoActivity video = startVideo(videoIntent());
        // Five menu items are used in order: rate, feedback, share, favourites and more apps.
        assertEquals(5, ((Toolbar) video.findViewById(R.id.toolbar)).getMenu().size());

        shadowOf(video).clickMenuItem(R.id.action_rate);
        assertEquals(Uri.parse("market://details?id=com.daltelio.desivideos"), nextStarted().getData());
        shadowOf(video).clickMenuItem(R.id.action_feedback);
        // Feedback and share arrive wrapped, so their payload is read from the inner EXTRA_INTENT.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        shadowOf(video).clickMenuItem(R.id.action_share);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.daltelio.desivideos"));
        shadowOf(video).clickMenuItem(R.id.action_fav);
        assertEquals(FavouriteVideos.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(video).clickMenuItem(R.id.action_more_apps);
        assertTrue(nextStarted().getDataString().contains("/store/apps/developer?id="));

        // After this the store link has no handler, so rate falls back to the https web page and
        // the screen stays open.
        onlyWebBrowserInstalled();
        shadowOf(video).clickMenuItem(R.id.action_rate);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.daltelio.desivideos"),
                nextStarted().getData());
        assertFalse(video.isFinishing());
    }
}
