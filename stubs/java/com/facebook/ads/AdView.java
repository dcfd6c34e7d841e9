// Stand-in for the Facebook Audience Network SDK (not served here): a banner that shows a plain "Ad" placeholder, no network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;
    private AdListener listener;
    private TextView placeholder;

    /**
     * The placement ID is ignored in this stub.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(AdView.this);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is made, unlike the real SDK: a fixed "Ad" placeholder appears and onAdLoaded
     * follows; onError and onLoggingImpression never come.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showPlaceholder();
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    private void showPlaceholder() {
        if (placeholder != null) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        int heightPx = Math.round(adSize.height * density);
        placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.parseColor("#212121"));
        placeholder.setBackgroundColor(Color.parseColor("#FFE082"));
        addView(placeholder, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
    }
}
