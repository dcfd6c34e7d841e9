/*
 * Runs the same add-or-remove toggle as FavouriteButtonClickListener, but on the heart icon. Each
 * listener owns its own Handler, so an add here cancels only resets queued by this listener, not
 * those queued by the label's listener.
 */
package com.daltelio.desivideos;

import android.os.Handler;
import android.view.View;

class FavouriteToggleClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    final Handler labelReset = new Handler();
    FavouriteToggleClickListener(SingleVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if(activity.favouriteDatabase.addFavourite(activity.videoId, activity.videoTitle, activity.videoPublished)) {
            labelReset.removeCallbacksAndMessages(null);
            activity.favouriteIcon.setImageResource(R.drawable.heart_dark_red);
            activity.favouriteText.setText("Added in Favourite\nClick me to Remove");
        }
        else {
            // The result of removeFavourite is compared with zero, so when no row was deleted the
            // icon and label stay unchanged.
            if(activity.favouriteDatabase.removeFavourite(activity.videoId) > 0){
                activity.favouriteIcon.setImageResource(R.drawable.heart_light_red);
                activity.favouriteText.setText("Removed from Favourite");
                labelReset.postDelayed(new FavouriteLabelResetFromToggle(this),2000);
            }
        }
    }
}
