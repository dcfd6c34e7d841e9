package com.daltelio.desivideos;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Logs ad load results and errors under the "CheckAd" tag; click and impression callbacks do
 * nothing. Holds the activity but never reads it.
 */
class CheckAdListener implements AdListener {


    final SingleVideoActivity activity;

    CheckAdListener(SingleVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        //log the ad error message
        Log.i("CheckAd", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only logs success; the ad is not shown or stored here.
        Log.i("CheckAd", "Loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        //If you want to do something when the ad is clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
