/*
 * Listener for interstitials requested in SingleVideoActivity.showInterstitialAd. It acts only on
 * a successful load, storing the ad in InterstitialAdHolder, and the next showInterstitialAd call
 * displays it if it is still valid.
 */
package com.daltelio.desivideos;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.daltelio.desivideos.data.InterstitialAdHolder;

class SingleVideoInterstitialListener implements InterstitialAdListener {
    final SingleVideoActivity activity;
    final InterstitialAd interstitialAd;
    SingleVideoInterstitialListener(SingleVideoActivity activity,InterstitialAd interstitialAd){
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * A failed load leaves the holder unchanged, so an ad loaded earlier may still be shown.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAdHolder.getInstance().setInterstitialAd(interstitialAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
