/*
 * Keeps one Facebook interstitial ad in a single process-wide instance, created eagerly, so
 * different screens can pass it along. getInterstitialAd returns null until setInterstitialAd is
 * called.
 */
package com.daltelio.desivideos.data;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdHolder {
    private static InterstitialAdHolder instance = new InterstitialAdHolder();
    InterstitialAd interstitialAd;
    public static InterstitialAdHolder getInstance() {
        return instance;
    }

    private InterstitialAdHolder(){

    }

    public void setInterstitialAd(InterstitialAd ad)
    {
        this.interstitialAd = ad;
    }

    public InterstitialAd getInterstitialAd()
    {
        return this.interstitialAd;
    }
}
