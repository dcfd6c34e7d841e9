/*
 * Opens the overflow popup for one favourite row, anchored to that row's more button. It keeps the
 * adapter, holder, position and config, so the popup's item listener can reach the row's video id
 * and the holder's database helper.
 */
package com.daltelio.desivideos.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.daltelio.desivideos.R;
import com.daltelio.desivideos.data.AppConfig;

class MoreClickListener implements View.OnClickListener {

    final FavouriteAdapter adapter;
    final FavouriteAdapter.FavouriteViewHolder holder;
    final int position;
    final AppConfig appConfig;

    MoreClickListener(FavouriteAdapter favouriteAdapter, FavouriteAdapter.FavouriteViewHolder favouriteViewHolder,
                      int position, AppConfig appConfig) {
        this.adapter = favouriteAdapter;
        this.holder = favouriteViewHolder;
        this.position = position;
        this.appConfig = appConfig;
    }

    @Override
    public void onClick(View view) {
        //creating a  Popu menu
        PopupMenu popup = new PopupMenu(adapter.context, holder.moreButton);
        //inflating menu from xml resource
        popup.inflate(R.menu.options);
        // The options menu is shared, so the favourite item is relabelled here, since every row on
        // this screen is already a favourite.
        popup.getMenu().findItem(R.id.nav_fav).setTitle("Remove Favourite");
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupItemClickListener(MoreClickListener.this));
        //displaying the popup
        popup.show();
    }
}
