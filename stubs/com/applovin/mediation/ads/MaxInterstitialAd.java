package com.applovin.mediation.ads;

import android.app.Activity;

/** Stand-in for the AppLovin SDK: an interstitial ad, which never loads here. */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
