/*
 * Shows the user's saved favourite videos in a list, under a toolbar with an up button. onCreate
 * checks connectivity first. When connected, it opens the favourites database, finds the
 * RecyclerView and starts a FavouritesLoader. When offline, it shows an indefinite snackbar whose
 * RETRY action restarts from the splash screen. The loader's background step only posts a
 * FavouritesLoaderRunnable to the UI thread, and that runnable reads the database and fills the
 * recyclerView and adapter fields exposed here, so database and recyclerView must be set before
 * the loader is started.
 */
package com.daltelio.desivideos.Activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.daltelio.desivideos.R;
import com.daltelio.desivideos.adapter.FavouriteAdapter;
import com.daltelio.desivideos.adapter.HomeActivity;
import com.daltelio.desivideos.data.AppConfig;
import com.daltelio.desivideos.data.FavouritesDbHelper;
import com.daltelio.desivideos.data.NetworkChecker;

public class FavouriteVideos extends HomeActivity {

    RecyclerView recyclerView;
    FavouritesDbHelper database;
    FavouriteAdapter adapter;
    AppConfig appConfig;

    /**
     * Treats the toolbar's up arrow as a back press, so this screen closes and returns to the
     * activity that opened it; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite_videos);

        NetworkChecker checker = new NetworkChecker(this);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.prnt);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My Favourite");
        toolbar.setTitleTextColor(Color.parseColor("#efefef"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        appConfig = new AppConfig();

        // database and recyclerView are only assigned in this branch, and the loader that reads
        // them is only started here too, so while offline they stay null and unused.
        if (checker.isConnected()) {
            database = new FavouritesDbHelper(FavouriteVideos.this);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queueing behind them on the default serial executor.
            new FavouritesLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            //show snackbar
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new RetryClickListener(FavouriteVideos.this));
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            // Recolours the snackbar message white by finding its text view inside the snackbar's
            // own layout.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }

    }

    /**
     * Its parameter, progress and result types go unused: doInBackground returns null and both UI
     * hooks are empty.
     */
    class FavouritesLoader extends AsyncTask<String, Void, String> {

        // gives the loader runnable access to the owning activity
        final FavouriteVideos activity = FavouriteVideos.this;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // The background thread does no work of its own; it posts the runnable to the main
            // thread, so the database query and the view changes both happen there, where views
            // may be changed.
            runOnUiThread(new FavouritesLoaderRunnable(FavouritesLoader.this));
            return null;
        }

        @Override
        protected void onPostExecute(String strings) {
        }
    }

}
