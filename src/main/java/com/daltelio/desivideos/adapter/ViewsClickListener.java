/*
 * Click handler for a favourite row's caption text that starts PlayVideo with the video id at the
 * position captured during binding, adding FLAG_ACTIVITY_NEW_TASK because the adapter's context is
 * the application context rather than an activity.
 */
package com.daltelio.desivideos.adapter;

import android.content.Intent;
import android.view.View;

import com.daltelio.desivideos.PlayVideo;

class ViewsClickListener implements View.OnClickListener {

    final FavouriteAdapter adapter;
    final int position;

    ViewsClickListener(FavouriteAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PlayVideo.class);
        intent.putExtra("videoId", adapter.videoIds.get(position));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
