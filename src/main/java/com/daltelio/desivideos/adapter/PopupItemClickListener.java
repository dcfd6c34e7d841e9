/*
 * Handles the two items of a favourite row's popup menu, reaching the adapter, holder and position
 * through the MoreClickListener that created it. The favourite item deletes the row's video from
 * the holder's database and reports the outcome in a toast. The share item sends a text with the
 * video's watch link and the app's store link through a chooser.
 */
package com.daltelio.desivideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.daltelio.desivideos.R;

class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final MoreClickListener owner;

    PopupItemClickListener(MoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.nav_fav:
            // removeFavourite is given the video id; a count above zero means at least one row was
            // deleted, and zero shows Not Removed.
            Integer result = owner.holder.database.removeFavourite(owner.adapter.videoIds.get(owner.position));
            Context context = owner.adapter.context;
            String message;
            if (result>0)
            {
                message="Removed Successfully";
            }
            else
            {
                message="Not Removed";
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;

            case R.id.nav_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, owner.adapter.shareTitle);

                String watchId = owner.adapter.videoIds.get(owner.position);

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Watch this https://www.youtube.com/watch?v=" +
                        watchId + "\n\n"+ "Hot Sexy Videos"+
                        " App Download Now: https://play.google.com/store/apps/details?id="
                        +owner.adapter.context.getPackageName());


                // The chooser is started from the adapter's context, which is the application
                // context here, so it also needs FLAG_ACTIVITY_NEW_TASK.
                owner.adapter.context.startActivity(Intent.createChooser(shareIntent, owner.adapter.shareTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
        }

        // Returning false for any other item leaves it to the menu's default handling.
        return false;
    }
}
