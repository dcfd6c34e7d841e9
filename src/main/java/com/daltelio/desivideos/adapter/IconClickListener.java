package com.daltelio.desivideos.adapter;

import android.content.Intent;
import android.view.View;

import com.daltelio.desivideos.MainActivity;

/**
 * Opens MainActivity for the tapped channel icon. The extras match ChannelTitleClickListener, so a tap
 * on the icon or the title leads to the same screen.
 */
class IconClickListener implements View.OnClickListener {
    final int position;
    final ChannelAdapter adapter;

    IconClickListener(ChannelAdapter adapterVal, int posVal) {
        adapter = adapterVal;
        position = posVal;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, MainActivity.class);
        // "story" lists send ids from storyChannelIds and other lists send ids from channelIds.
        // Both are indexed by the row position captured at bind time.
        if(adapter.channelType.equals("story"))
        {
            i.putExtra("channel_type", adapter.storyChannelIds[position] + "");
        }
        else
        {
            i.putExtra("channel_type", adapter.channelIds[position] + "");
        }
        i.putExtra("back_check", "yes");
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(i);
    }
}
