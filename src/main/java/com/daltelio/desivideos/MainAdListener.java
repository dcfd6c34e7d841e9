/*
 * Banner ad listener for MainActivity that only logs load errors and successful loads under the
 * CheckAd tag; clicks and impressions do nothing.
 */
package com.daltelio.desivideos;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class MainAdListener implements AdListener {
    final MainActivity activity;
    MainAdListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("CheckAd",adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.i("CheckAd","Loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
