// Stand-in for the Facebook Audience Network SDK (not served here): a full-screen ad that is "shown" by calling its listener, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    /**
     * Unlike the real SDK, nothing appears on screen: a loaded ad calls onInterstitialDisplayed
     * and onInterstitialDismissed at once, then is invalidated.
     */
    public boolean show() {
        if (!loaded || invalidated) {
            return false;
        }
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        invalidated = true;
        return true;
    }
}
