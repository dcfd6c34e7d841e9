/*
 * Robolectric tests of the main video list against the backend stub. startMain starts MainActivity
 * and waits until its progress bar is gone, whether the first request succeeded or failed. The
 * tests then check the list, the featured banner, the drawer, paging, ads, the back dialogs and
 * launches driven by notification extras. The list mixes ad banners with VideoItem rows, one ad at
 * every seventh position, so the first video sits at position 1. Tests read backend.requests to
 * confirm which page and channel were asked for.
 */
package com.daltelio.desivideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.desivideos.adapter.VideoListAdapter;
import com.daltelio.desivideos.data.InterstitialAdHolder;
import com.daltelio.desivideos.model.VideoItem;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTestSupport {
    /**
     * Each request is this prefix plus limit and channel_type. limit is the page number, starting
     * at 0. channel_type defaults to 1 when the intent gives none.
     */
    static final String BACKEND = "http://backend.example/videos/get_hot_sexy_videos.php?";

    static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static MainActivity startMain(Intent intent) throws Exception {
        MainActivity main = start(MainActivity.class, intent);
        // Polls instead of idling a fixed time, because the response is handled only after it
        // returns from another thread.
        waitUntil(() -> main.progressBar.getVisibility() == View.GONE);
        return main;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstPageShowsVideosBetweenBannersAndTheFeaturedVideo() throws Exception {
        MainActivity main = startMain(mainIntent());

        // One request, for page 0 of channel 1. The 14 items are 12 videos plus banners at rows 0
        // and 7: 12 + (12 + 5) / 6 = 14.
        assertEquals(Arrays.asList(BACKEND + "limit=0&channel_type=1"), backend.requests);
        assertEquals(14, main.mainRecycler.getAdapter().getItemCount());
        View first = row(main.mainRecycler, 1);
        assertEquals("Bear & Friends 1", text(first, R.id.titles));
        assertEquals("7:26", text(first, R.id.duration));
        // The raw count 74248 is shown with a bullet in front and "views" after it.
        assertEquals("\u2022 74248 views", text(first, R.id.views));
        assertEquals("2019 09 14 ", text(first, R.id.published));
        assertEquals("Winter's Walk 7", main.bannerTitle.getText().toString());
        assertEquals("11:56", main.bannerDuration.getText().toString());

        // Clicking the featured banner opens a dialog that shows the featured video's title.
        main.banner.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Winter's Walk 7", text(dialog.getWindow().getDecorView(), R.id.video_title));
    }

    @Test
    public void shortListOfTheChannelGivenShowsItsFirstVideoAsFeatured() throws Exception {
        MainActivity main = startMain(mainIntent().putExtra("channel_type", "2"));

        assertEquals(Arrays.asList(BACKEND + "limit=0&channel_type=2"), backend.requests);
        // Channel 2 has a short list: six items are five videos plus one ad, and the featured
        // title matches the first video at position 1.
        assertEquals(6, main.videos.size());
        assertEquals(((VideoItem) main.videos.get(1)).getTitle(), main.bannerTitle.getText().toString());
    }

    @Test
    public void drawerListsChannelsAndOpensOneClosedWithTheCachedInterstitial() throws Exception {
        MainActivity main = startMain(mainIntent());
        // A plain main intent leaves the drawer open. The intent started from a drawer row carries
        // back_check, and that screen is expected to start with the drawer closed, as checked
        // below.
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        RecyclerView entertainment = main.findViewById(R.id.kids_entertainment);
        RecyclerView story = main.findViewById(R.id.kids_story);
        assertEquals(10, entertainment.getAdapter().getItemCount());
        assertEquals(2, story.getAdapter().getItemCount());
        assertEquals("Arthur", text(row(entertainment, 1), R.id.txt));
        assertNotNull(((ImageView) row(entertainment, 1).findViewById(R.id.img)).getDrawable());

        // Clicking either the icon or the label of a drawer row starts an intent carrying that
        // row's channel_type.
        row(story, 1).findViewById(R.id.img).performClick();
        assertEquals("12", nextStarted().getStringExtra("channel_type"));
        row(entertainment, 1).findViewById(R.id.txt).performClick();
        Intent opened = nextStarted();
        assertEquals("2", opened.getStringExtra("channel_type"));
        assertEquals("yes", opened.getStringExtra("back_check"));

        // Taken before the channel screen starts, so the check below shows that screen used up the
        // interstitial the first screen cached.
        InterstitialAd cached = InterstitialAdHolder.getInstance().getInterstitialAd();
        MainActivity channel = startMain(opened);
        assertFalse(((DrawerLayout) channel.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertTrue(cached.isAdInvalidated());
        // The second request, at index 1, is the channel screen's first page.
        assertEquals(BACKEND + "limit=0&channel_type=2", backend.requests.get(1));
    }

    @Test
    public void videoRowOpensTheVideoScreen() throws Exception {
        MainActivity main = startMain(mainIntent());
        row(main.mainRecycler, 1).performClick();

        Intent opened = nextStarted();
        assertEquals(SingleVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Bear & Friends 1", opened.getStringExtra("video_title"));
        assertEquals("2019 09 14 ", opened.getStringExtra("video_published"));
        // Every extra is a string, and the view count is passed raw, without the text added in the
        // row.
        assertEquals("74248", opened.getStringExtra("video_view"));
        assertEquals("pTyGJMuHbEL", opened.getStringExtra("video_id"));
        assertEquals("1", opened.getStringExtra("channel_type"));
    }

    /** Scrolls down until the list asks for the next page, then waits for it. */
    private void loadNextPage(MainActivity main) throws Exception {
        // Scrolls at most 500 steps of 20 pixels, stopping as soon as the activity marks a page
        // request as in flight.
        for (int i = 0; i < 500 && !main.loadPending; i++) {
            main.mainRecycler.scrollBy(0, 20);
        }
        assertTrue(main.loadPending);
        // Lets the page request get under way before the extra scrolls below.
        Thread.sleep(300);
        // scrolling on near the end while the page is on its way asks for nothing more
        main.mainRecycler.scrollBy(0, -1);
        main.mainRecycler.scrollBy(0, 1);
        // loadPending clears once the page is appended; the caller's request-log check then
        // confirms each page was asked for only once.
        waitUntil(() -> !main.loadPending);
    }

    /**
     * Row i must be an AdView exactly when i is a multiple of 7, and the distinct video ids must
     * total videoCount. The adapter count must be videoCount plus one banner per six videos,
     * rounded up, so a page appended twice breaks the count. For example, 24 videos give 24 + 29 /
     * 6 = 28 items.
     */
    private static void assertBannerEverySeventhRow(MainActivity main, int videoCount) {
        Set<String> ids = new HashSet<>();
        int videos = 0;
        for (int i = 0; i < main.videos.size(); i++) {
            Object item = main.videos.get(i);
            assertEquals("row " + i, i % 7 == 0, item instanceof AdView);
            if (item instanceof VideoItem && ids.add(((VideoItem) item).getVideoId())) videos++;
        }
        assertEquals(videoCount, videos);
        assertEquals(videoCount + (videoCount + 5) / 6, main.mainRecycler.getAdapter().getItemCount());
    }

    @Test
    public void scrollingNearTheEndLoadsEachNextPageOnceBelowTheOld() throws Exception {
        MainActivity main = startMain(mainIntent());
        // Kept so the end of the test can check that later pages went below the old rows and left
        // the first rows in place.
        Object firstVideo = main.videos.get(1);

        loadNextPage(main);
        // Pages 0 and 1 give 12 videos each. Page 2 adds only 6, for 30 in all and 30 + 35 / 6 =
        // 35 items.
        assertBannerEverySeventhRow(main, 24);
        loadNextPage(main);
        assertBannerEverySeventhRow(main, 30);
        // a fling jumps past the point four rows before the end
        main.mainRecycler.scrollBy(0, 100000);
        assertTrue(main.loadPending);
        waitUntil(() -> !main.loadPending);

        // Pages 0 to 3 were each requested exactly once and in order, even though the scrolls
        // crossed the trigger point many times.
        assertEquals(Arrays.asList(BACKEND + "limit=0&channel_type=1", BACKEND + "limit=1&channel_type=1",
                BACKEND + "limit=2&channel_type=1", BACKEND + "limit=3&channel_type=1"), backend.requests);
        assertEquals(firstVideo, main.videos.get(1));
    }

    @Test
    public void adapterAppendsAPageToItsItems() {
        List<Object> items = new ArrayList<>(Arrays.asList("ad", "video"));
        VideoListAdapter adapter = new VideoListAdapter(RuntimeEnvironment.getApplication(), items);
        // addAllItems appends to the very list the adapter was built with, so the caller's list
        // grows, and it reports true.
        assertTrue(adapter.addAllItems(Arrays.asList("next")));
        assertEquals(Arrays.asList("ad", "video", "next"), items);
    }

    @Test
    public void failedRequestStopsTheSpinnerAndOffersRetry() throws Exception {
        // The test relies on this proxy setting to make the video request fail instead of reaching
        // the stub.
        System.setProperty("http.proxyPort", "1");
        MainActivity main = startMain(mainIntent());
        idleFor(1000);

        assertEquals("Videos could not be loaded", text(main.getWindow().getDecorView(), R.id.snackbar_text));
        main.findViewById(R.id.snackbar_action).performClick();
        // Retry starts a new MainActivity and finishes the current one.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExitCancelOrRate() throws Exception {
        MainActivity main = startMain(mainIntent());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.onBackPressed();
        // Robolectric draws no frames, so the drawer's slide is stepped as each frame's draw would
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer closed, back shows the exit dialog; its cancel button only dismisses it.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        // Rate first tries the store app link. Once only a web browser can handle links, the same
        // button falls back to the http store page.
        assertEquals(Uri.parse("market://details?id=com.daltelio.desivideos"), nextStarted().getData());
        onlyWebBrowserInstalled();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.daltelio.desivideos"), nextStarted().getData());
        // Exit, pressed on the same dialog, finishes the activity.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineShowsRetryThatOpensAFreshMainScreen() throws Exception {
        // Offline, the screen shows a retry snackbar and never contacts the backend, as the empty
        // request log at the end confirms.
        goOffline();
        MainActivity main = start(MainActivity.class, mainIntent());
        idleFor(1000);

        TextView message = main.findViewById(R.id.snackbar_text);
        TextView retry = main.findViewById(R.id.snackbar_action);
        assertEquals("No internet connection!", message.getText().toString());
        // The snackbar text is white and its action red.
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        assertEquals("RETRY", retry.getText().toString());
        assertEquals(Color.RED, retry.getCurrentTextColor());
        retry.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void bannersLoadInterstitialIsKeptAndABannerClickIsLogged() throws Exception {
        // Clearing the holder first shows that the interstitial found afterwards was put there and
        // loaded by this start.
        InterstitialAdHolder.getInstance().setInterstitialAd(null);
        MainActivity main = startMain(mainIntent());

        assertFalse(InterstitialAdHolder.getInstance().getInterstitialAd().isAdInvalidated());
        // Position 7 is the second banner slot on the first page.
        AdView banner = (AdView) main.videos.get(7);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        banner.performClick();
        // The click is expected to reach analytics, seen here through the FirebaseAnalytics log
        // tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("logClick")));
    }

    @Test
    public void notificationExtrasOpenTheStoreOrThePlayer() throws Exception {
        // AnotherActivity "True" sends the user to the given store URL with a view intent.
        startMain(mainIntent().putExtra("AnotherActivity", "True").putExtra("PlaystoreUrl", "market://details?id=x"));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=x"), store.getData());

        // AnotherActivity "False" opens the player. The title and duration extras are passed on
        // under the names text_title and duration.
        startMain(mainIntent().putExtra("AnotherActivity", "False").putExtra("videoId", "pTyGJMuHbEL")
                .putExtra("videoId_title", "Bear").putExtra("videoId_duration", "7:26"));
        Intent player = nextStarted();
        assertEquals(PlayVideo.class.getName(), player.getComponent().getClassName());
        assertEquals("pTyGJMuHbEL", player.getStringExtra("videoId"));
        assertEquals("Bear", player.getStringExtra("text_title"));
        assertEquals("7:26", player.getStringExtra("duration"));
    }
}
