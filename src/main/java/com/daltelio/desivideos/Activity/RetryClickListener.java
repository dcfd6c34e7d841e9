/*
 * RETRY action for the favourites screen's offline snackbar: it opens SplashActivity and finishes
 * the favourites activity, so the app starts over from the splash screen instead of rechecking the
 * connection here.
 */
package com.daltelio.desivideos.Activity;

import android.content.Intent;
import android.view.View;

class RetryClickListener implements View.OnClickListener {


    final FavouriteVideos activity;

    RetryClickListener(FavouriteVideos activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent in = new Intent(activity.getApplicationContext(), SplashActivity.class);
        activity.startActivity(in);
        activity.finish();
    }
}
