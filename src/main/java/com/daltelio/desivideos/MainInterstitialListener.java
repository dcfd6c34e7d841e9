/*
 * Interstitial ad listener created by MainActivity. Each callback logs under the activity's
 * adLogTag. A successful load also hands the ad to the InterstitialAdHolder singleton, which
 * SingleVideoActivity.showInterstitialAd reads later to display it. The ad passed to the
 * constructor is the one stored, not the callback's Ad argument.
 */
package com.daltelio.desivideos;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.daltelio.desivideos.data.InterstitialAdHolder;

class MainInterstitialListener implements InterstitialAdListener {
    final MainActivity activity;
    final InterstitialAd interstitialAd;
    MainInterstitialListener(MainActivity activity,InterstitialAd interstitialAd){
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(activity.adLogTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(activity.adLogTag, "Interstitial ad dismissed.");
    }

    /**
     * A failed load leaves the holder untouched, so whatever ad it held before stays available.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e(activity.adLogTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(activity.adLogTag, "Interstitial ad is loaded and ready to be displayed!");
        // Keep the ad for later display
        InterstitialAdHolder.getInstance().setInterstitialAd(interstitialAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(activity.adLogTag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(activity.adLogTag, "Interstitial ad impression logged!");
    }
}
