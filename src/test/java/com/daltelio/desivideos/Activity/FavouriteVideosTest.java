/*
 * Robolectric tests for the favourites screen. Each test seeds the favourites database through
 * FavouritesDbHelper, starts FavouriteVideos with startFavourites, and then checks the toolbar,
 * the list rows, a toast, the popup menu or the intents the screen starts. The class calls
 * AppTestSupport's static helpers but does not extend it, so no backend stub runs here. row reads
 * a view holder that is already bound, and it fails if that position has not been laid out.
 */
package com.daltelio.desivideos.Activity;

import static com.daltelio.desivideos.AppTestSupport.goOffline;
import static com.daltelio.desivideos.AppTestSupport.idleFor;
import static com.daltelio.desivideos.AppTestSupport.nextStarted;
import static com.daltelio.desivideos.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.daltelio.desivideos.PlayVideo;
import com.daltelio.desivideos.R;
import com.daltelio.desivideos.data.FavouritesDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouriteVideosTest {

    static FavouriteVideos startFavourites() {
        FavouriteVideos favourites = start(FavouriteVideos.class,
                new Intent(RuntimeEnvironment.getApplication(), FavouriteVideos.class));
        // Moves the main looper's clock forward 100 ms, so delayed posts queued during setup run
        // before the caller asserts.
        idleFor(100);
        return favourites;
    }

    static View row(FavouriteVideos favourites, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder,
        // and reading itemView then throws.
        return favourites.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheSavedFavouritesUnderItsTitleAndUpArrow() {
        FavouritesDbHelper database = new FavouritesDbHelper(RuntimeEnvironment.getApplication());
        database.addFavourite("pTyGJMuHbEL", "Bear & Friends 1", "2019 09 14 ");
        database.addFavourite("HPcHyGcFRl1", "Winter's Walk 2", "2019 11 06 ");
        FavouriteVideos favourites = startFavourites();

        assertEquals("My Favourite", ((Toolbar) favourites.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue((favourites.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(2, favourites.adapter.getItemCount());
        View second = row(favourites, 1);
        assertEquals("Winter's Walk 2", ((TextView) second.findViewById(R.id.info_text)).getText().toString());
        // The third addFavourite argument shows unchanged in the duration view, trailing space
        // included. The views field shows a fixed label instead of a count.
        assertEquals("2019 11 06 ", ((TextView) second.findViewById(R.id.myduration)).getText().toString());
        assertEquals("My Favourite Videos", ((TextView) second.findViewById(R.id.myviews)).getText().toString());

        // Up navigation is expected to finish this screen rather than start another one.
        favourites.onSupportNavigateUp();
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void emptyTableSaysSo() {
        // Robolectric gives each test fresh app data, so the table is empty and the toast is the
        // only feedback.
        startFavourites();
        assertEquals("No Favourite Videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailTitleDurationAndViewsPlayTheFavourite() {
        new FavouritesDbHelper(RuntimeEnvironment.getApplication()).addFavourite("pTyGJMuHbEL", "Bear & Friends 1", "7:26");
        View row = row(startFavourites(), 0);
        // Each of the four row views is clicked in turn. nextStarted removes the intent it
        // returns, so each pass checks only the intent from its own click.
        for (int id : new int[]{R.id.grid_image, R.id.info_text, R.id.myduration, R.id.myviews}) {
            row.findViewById(id).performClick();
            Intent play = nextStarted();
            assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
            assertEquals("pTyGJMuHbEL", play.getStringExtra("videoId"));
        }
    }

    @Test
    public void moreMenuRemovesTheFavouriteOnceAndSharesItsLink() {
        new FavouritesDbHelper(RuntimeEnvironment.getApplication()).addFavourite("pTyGJMuHbEL", "Bear & Friends 1", "7:26");
        row(startFavourites(), 0).findViewById(R.id.mores).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        assertEquals("Remove Favourite", popup.getMenu().findItem(R.id.nav_fav).getTitle().toString());

        // The same remove item is clicked twice. The first click deletes the row; the second finds
        // nothing to delete and reports the failure.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.nav_fav));
        assertEquals("Removed Successfully", ShadowToast.getTextOfLatestToast());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.nav_fav));
        assertEquals("Not Removed", ShadowToast.getTextOfLatestToast());

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.nav_share));
        // The share arrives wrapped in another intent, so its text is read from the inner
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Watch this https://www.youtube.com/watch?v=pTyGJMuHbEL"));
    }

    @Test
    public void offlineRetryStartsOverFromTheSplash() {
        goOffline();
        FavouriteVideos favourites = startFavourites();
        // With no active network the screen shows a retry snackbar; 1000 ms of idling lets it
        // appear.
        idleFor(1000);
        favourites.findViewById(R.id.snackbar_action).performClick();
        // Retry goes back to the splash screen and finishes this screen.
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(favourites.isFinishing());
    }
}
