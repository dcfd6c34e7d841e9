/*
 * Fills a RecyclerView list of channels from a title array, one menu_item row per title, with each
 * row's icon taken from the same position in one of two drawable arrays chosen by channelType.
 * Each bound row gets click listeners on both its title and its icon. Each listener holds the
 * adapter and the row position, and on a tap reads channelType and the id arrays to decide which
 * channel to open. The row count comes only from titles, so the icon and id arrays are indexed by
 * positions 0 to titles.length - 1.
 */
package com.daltelio.desivideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.desivideos.R;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row labels; the length of this array alone sets the item count.
     */
    String[] titles;
    /**
     * Icons for rows when channelType is not "story"; entry i is shown beside titles[i].
     */
    Integer[] iconRes = new Integer[]{R.drawable.masha_and_the_bear, R.drawable.arthur, R.drawable.ben_and_hollys_little_kingdom
            , R.drawable.boomerang1, R.drawable.chuchu_tv, R.drawable.chotoonz_tv, R.drawable.kids_first_tv, R.drawable.morphle_tv, R.drawable.bernard_bear, R.drawable.disney_icon, R.drawable.om_nom_stories};
    /**
     * Icons used instead of iconRes when channelType equals "story".
     */
    Integer[] storyIconRes = new Integer[]{R.drawable.baby_box, R.drawable.bed_time_stoties, R.drawable.kids_channel,
            R.drawable.pbs_kids, R.drawable.peppa_pig, R.drawable.sesame_street, R.drawable.tutitu_tv, R.drawable.octonauts, R.drawable.chotoonz_tv, R.drawable.boomerang1};

    // Channel ids sent to MainActivity, looked up by list position
    Integer[] channelIds = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Ids sent in place of channelIds when the list is a story list.
     */
    Integer[] storyChannelIds = new Integer[]{11, 12};
    Context context;
    /**
     * Compared with "story" on every bind and click, and any other value selects the non-story
     * arrays; a null value throws on the first bind.
     */
    String channelType;

    public ChannelAdapter(Context context, String[] titles, String channelType) {
        this.context = context;
        this.titles = titles;
        this.channelType = channelType;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new ChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        channelViewHolder.title.setText(titles[position]);
        if(channelType.equals("story"))
        {
            channelViewHolder.icon.setImageResource(storyIconRes[position]);
        }
        else
        {
            channelViewHolder.icon.setImageResource(iconRes[position]);
        }
        // New listeners are made on each bind, so each one holds the position this row was last
        // bound to.
        channelViewHolder.title.setOnClickListener(new ChannelTitleClickListener(this, position));
        channelViewHolder.icon.setOnClickListener(new IconClickListener(this, position));
        // Marks the holder non-recyclable, so RecyclerView does not reuse it for another position.
        channelViewHolder.setIsRecyclable(false);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt);
            icon = (ImageView) itemView.findViewById(R.id.img);
        }
    }

}
