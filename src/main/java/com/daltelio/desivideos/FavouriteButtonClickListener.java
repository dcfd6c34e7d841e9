/*
 * Toggles the current video's favourite state from the text label. A successful add shows the dark
 * heart and cancels any pending label reset. Otherwise a removal shows the light heart, and
 * FavouriteLabelResetFromWidget restores the label two seconds later.
 */
package com.daltelio.desivideos;

import android.os.Handler;
import android.view.View;

class FavouriteButtonClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    final Handler labelReset = new Handler();
    FavouriteButtonClickListener(SingleVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Removal is only tried when addFavourite returns false.
        if(activity.favouriteDatabase.addFavourite(activity.videoId, activity.videoTitle, activity.videoPublished)){
            // Cancels a reset still queued from an earlier removal, so it cannot overwrite the new
            // label.
            labelReset.removeCallbacksAndMessages(null);
            activity.favouriteIcon.setImageResource(R.drawable.heart_dark_red);
            activity.favouriteText.setText("Added in Favourite\nClick me to Remove");
        }
        else{
            if(activity.favouriteDatabase.removeFavourite(activity.videoId) > 0){
                activity.favouriteIcon.setImageResource(R.drawable.heart_light_red);
                activity.favouriteText.setText("Removed from Favourite");
                labelReset.postDelayed(new FavouriteLabelResetFromWidget(this),2000);
            }
        }
    }
}
