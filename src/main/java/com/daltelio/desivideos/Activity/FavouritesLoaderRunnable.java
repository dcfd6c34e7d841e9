/*
 * Reads every saved favourite from the owning activity's database on the UI thread and binds the
 * results to the activity's RecyclerView. An empty cursor only raises a toast and leaves the list
 * without an adapter. Otherwise each row is split into three parallel lists, indexed alike, which
 * a new FavouriteAdapter shows in a vertical list.
 */
package com.daltelio.desivideos.Activity;

import android.database.Cursor;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.daltelio.desivideos.adapter.FavouriteAdapter;

import java.util.ArrayList;

class FavouritesLoaderRunnable implements Runnable {
    final FavouriteVideos.FavouritesLoader loaderTask;

    FavouritesLoaderRunnable(FavouriteVideos.FavouritesLoader loaderTask) {
        this.loaderTask = loaderTask;
    }

    @Override
    public void run() {
        Cursor cursor = loaderTask.activity.database.getFavourites();

        if (cursor.getCount() == 0) {

            Toast.makeText(loaderTask.activity, "No Favourite Videos", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<String> videoIds = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> durations = new ArrayList<>();

            // Columns 1 to 3 hold the video id, title and duration in that order, and column 0 is
            // skipped; each row adds one entry to every list, so index i means the same favourite
            // in all three.
            while (cursor.moveToNext()) {
                videoIds.add(cursor.getString(1));
                titles.add(cursor.getString(2));
                durations.add(cursor.getString(3));
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(loaderTask.activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            loaderTask.activity.recyclerView.setLayoutManager(linearLayoutManager);
            loaderTask.activity.adapter = new FavouriteAdapter(loaderTask.activity.getApplicationContext(), videoIds, titles, durations);
            loaderTask.activity.recyclerView.setAdapter(loaderTask.activity.adapter);
        }
        // Closed on both paths; the lists already hold the strings, so the adapter does not need
        // the cursor afterwards.
        cursor.close();
    }
}
