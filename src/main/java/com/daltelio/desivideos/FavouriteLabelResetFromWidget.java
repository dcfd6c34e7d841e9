/*
 * Runnable posted two seconds after a removal through the favourite label; it puts the label text
 * back to the add prompt.
 */
package com.daltelio.desivideos;

class FavouriteLabelResetFromWidget implements Runnable {
    final FavouriteButtonClickListener clickListener;
    FavouriteLabelResetFromWidget(FavouriteButtonClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public void run() {
        clickListener.activity.favouriteText.setText("Add in Favourite");
    }
}
