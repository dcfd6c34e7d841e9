/*
 * Runnable posted two seconds after a removal through the heart icon; it sets the favourite label
 * back to the add prompt.
 */
package com.daltelio.desivideos;

class FavouriteLabelResetFromToggle implements Runnable {
    final FavouriteToggleClickListener clickListener;
    FavouriteLabelResetFromToggle(FavouriteToggleClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void run() {
        clickListener.activity.favouriteText.setText("Add in Favourite");
    }
}
