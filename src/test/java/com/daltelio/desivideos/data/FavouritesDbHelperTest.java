/*
 * Checks the favourites store against Robolectric's application context: a video ID is added only
 * once, its row can be read back by that ID, and removing it yields 1 while the row exists and 0
 * once nothing is left.
 */
package com.daltelio.desivideos.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesDbHelperTest {

    @Test
    public void addsEachVideoOnceAndRemovesOnlyWhatIsThere() {
        FavouritesDbHelper database = new FavouritesDbHelper(RuntimeEnvironment.getApplication());

        assertTrue(database.addFavourite("pTyGJMuHbEL", "Bear & Friends 1", "7:26"));
        // The repeat add must report false, so getFavourites still counts a single row below.
        assertFalse(database.addFavourite("pTyGJMuHbEL", "Bear & Friends 1", "7:26"));
        Cursor saved = database.findFavourite("pTyGJMuHbEL");
        assertTrue(saved.moveToFirst());
        // Assumes the title sits at column index 2 of the row found by ID.
        assertEquals("Bear & Friends 1", saved.getString(2));
        assertEquals(1, database.getFavourites().getCount());

        assertEquals(Integer.valueOf(1), database.removeFavourite("pTyGJMuHbEL"));
        assertEquals(0, database.findFavourite("pTyGJMuHbEL").getCount());
        assertEquals(Integer.valueOf(0), database.removeFavourite("pTyGJMuHbEL"));
    }
}
