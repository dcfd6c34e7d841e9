/*
 * Adapter that shows saved favourite videos as rows with a thumbnail, title, duration, a fixed
 * caption and an overflow button. It draws from three parallel lists indexed by position. Each
 * bind attaches a new listener to each view, and that listener captures the adapter and the
 * position. Taps on the thumbnail, title, duration or caption all open PlayVideo with the row's
 * video id. The overflow button opens a popup whose items either remove the favourite through the
 * holder's database helper or share the video using the adapter's shareTitle.
 */
package com.daltelio.desivideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.daltelio.desivideos.R;
import com.daltelio.desivideos.data.AppConfig;
import com.daltelio.desivideos.data.FavouritesDbHelper;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    Context context;
    /**
     * Package-private so the click listeners in this package can read the video id for a position;
     * videoIds, titles and durations must stay the same length and aligned by index.
     */
    ArrayList<String> videoIds = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<String> durations = new ArrayList<String>();
    String shareTitle, apiUrl;
    private LayoutInflater inflater;

    public FavouriteAdapter(Context context, ArrayList<String> videoIds, ArrayList<String> titles, ArrayList<String> durations) {

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.videoIds = videoIds;
        this.titles = titles;
        this.durations = durations;
    }

    @Override
    public int getItemCount() {
        // Only titles is counted, so videoIds and durations need at least as many entries for
        // every row to bind.
        return titles.size();
    }

    @Override
    public void onBindViewHolder(FavouriteAdapter.FavouriteViewHolder holder, final int position) {
        AppConfig appConfig = new AppConfig();
        // shareTitle is set again on each bind, and the popup's share item reads it later as the
        // share subject and chooser title.
        shareTitle = "Hot Sexy Videos";
        apiUrl = "https://www.googleapis.com/youtube/v3/search?key=" + "YOUR_YOUTUBE_API_KEY" + "&part=" + "snippet&q=kids%20cartoon&order=date&maxResults=50";

        holder.titleText.setText(titles.get(position));
        holder.durationText.setText(durations.get(position));
        holder.viewsText.setText("My Favourite Videos");
        // The thumbnail address is built from the video id alone, so only the id has to be stored
        // for each favourite.
        Picasso.with(holder.thumbnail.getContext()).load("https://i.ytimg.com/vi/" + videoIds.get(position) + "/mqdefault.jpg").into(holder.thumbnail);

        //add listeners on views
        holder.thumbnail.setOnClickListener(new ImageClickListener(FavouriteAdapter.this, position));
        holder.titleText.setOnClickListener(new TitleClickListener(FavouriteAdapter.this, position));
        holder.durationText.setOnClickListener(new DurationClickListener(FavouriteAdapter.this, position));
        holder.viewsText.setOnClickListener(new ViewsClickListener(FavouriteAdapter.this, position));

        // The popup listener also gets the holder, because removal uses the holder's own database
        // helper.
        holder.moreButton.setOnClickListener(new MoreClickListener(FavouriteAdapter.this, holder, position, appConfig));
    }


    @Override
    public FavouriteAdapter.FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fav_list_item, parent, false);
        return new FavouriteViewHolder(view);
    }


    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created together with each holder and built from the outer adapter's context, which the
         * adapter constructor sets before RecyclerView can create any holder; each holder gets its
         * own helper.
         */
        FavouritesDbHelper database = new FavouritesDbHelper(context);
        TextView titleText, durationText, viewsText, channelName;
        ImageView thumbnail, moreButton;

        FavouriteViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.info_text);
            thumbnail = (ImageView) itemView.findViewById(R.id.grid_image);
            channelName = (TextView) itemView.findViewById(R.id.channel_name);
            moreButton = (ImageView) itemView.findViewById(R.id.mores);
            durationText = (TextView) itemView.findViewById(R.id.myduration);
            viewsText = (TextView) itemView.findViewById(R.id.myviews);
        }

    }
}
