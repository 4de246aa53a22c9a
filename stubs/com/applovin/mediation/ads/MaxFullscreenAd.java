package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin SDK: what its interstitial and rewarded ads share. With no ad network
 * to reach, every load fails, reported on the main looper, and so nothing is ever shown.
 */
class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        failLoad(adUnitId, listener);
    }

    public void showAd() {
        Log.i("AppLovinSdk", "show " + adUnitId + ": no ad loaded");
    }

    static void failLoad(String adUnitId, MaxAdListener listener) {
        Log.i("AppLovinSdk", "load " + adUnitId + " failed: no ad network");
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdLoadFailed(adUnitId, new MaxError()));
    }
}
