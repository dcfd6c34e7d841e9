/*
 * Adapter for a mixed list in which every seventh position, counting from zero, is an ad banner
 * and the rest are videos. The items list must hold an AdView at those positions and a VideoItem
 * everywhere else, because binding casts by position rather than by the object's type. Video rows
 * load a thumbnail and text fields, while ad rows move the prepared ad view into the recycled
 * container. Taps on video rows go to an optional OnItemClickListener.
 */
package com.daltelio.desivideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.facebook.ads.AdView;
import com.daltelio.desivideos.R;
import com.daltelio.desivideos.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Object> items = new ArrayList<>();
    Context context;

    public VideoListAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example with frequency 7: positions 0, 7 and 14 give AD_TYPE, while 1 to 6 and 8
        // to 13 give ACTIVITY_TYPE.
        final int ACTIVITY_TYPE = 1;
        final int AD_TYPE = 0;
        final int adFrequency = 7; // here we put the frequency of banner

        if ((position % adFrequency) == 0) {

            return AD_TYPE;
        } else {
            return ACTIVITY_TYPE;
        }


    }

    /**
     * Null until setListener is called; taps on video rows are ignored while it is null.
     */
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        public void onItemClick(View view , int position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only type 1 gets the video layout; every other value, including AD_TYPE 0, falls through
        // to the ad layout.
        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_single_item, parent, false);
                holder = new VideoViewHolder(v1);
                break;
            default:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false);
                holder = new AdViewHolder(v2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position, so it matches the type used when this holder
        // was created.
        if (getItemViewType(position) == 1) {
            try {

            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // A list entry of the wrong class at a video position throws ClassCastException here;
            // it is printed, and the recycled row keeps what it showed before.
            VideoItem item = (VideoItem) items.get(position);
                RequestCreator thumbnailRequest = Picasso.with(context).load("https://i.ytimg.com/vi/" + item.getVideoId() + "/mqdefault.jpg");
                        thumbnailRequest.fit();
                        thumbnailRequest.placeholder(R.drawable.drawer_header);
                        thumbnailRequest.into(videoViewHolder.thumbnail);
                        videoViewHolder.titleText.setText(item.getTitle());
                        videoViewHolder.durationText.setText(item.getDuration());
                        // The escape is a bullet character placed before the view count.
                        videoViewHolder.viewsText.setText("\u2022 " + item.getViewCount() + " views");
                        videoViewHolder.publishedText.setText(item.getPublishDate());


                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        AdViewHolder adViewHolder = (AdViewHolder) holder;
                        // The AdView is stored in items and reused on every bind, so the same view
                        // may still sit inside another holder's container.
                        RelativeLayout adLayout = (AdView) items.get(position);

                        // The ad holder's root view itself serves as the container for the ad.
                        ViewGroup holderAdContainer = (ViewGroup) adViewHolder.itemView;
                        if (holderAdContainer.getChildCount() > 0) // if a holder is recycled
                        {
                            holderAdContainer.removeAllViews(); // remove previous ad
                        }

                        if (adLayout.getParent() != null) {
                            // If the ad view is still a child of another view, remove it first. If not, it will crash the app
                            ViewGroup adContainer = (ViewGroup) adLayout.getParent();
                            adContainer.removeView(adLayout);
                        }

                        holderAdContainer.addView(adLayout);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends results without notifying observers, so the caller must signal the change for new
     * rows to appear; it returns true when the list changed.
     */
    public boolean addAllItems(List<Object> results) {
        return items.addAll(results);
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so it can reach the adapter's listener field.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleText, publishedText, durationText, viewsText;
        ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.titles);
            publishedText = (TextView) itemView.findViewById(R.id.published);
            durationText = (TextView) itemView.findViewById(R.id.duration);
            viewsText = (TextView) itemView.findViewById(R.id.views);
            thumbnail = (ImageView) itemView.findViewById(R.id.images);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
                // pending, and the listener receives that value unchanged.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
