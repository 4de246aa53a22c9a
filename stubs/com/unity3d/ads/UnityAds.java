package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Unity Ads SDK: it serves no ads and reaches no network. Initialization
 * completes on the main looper; loads and shows are only logged.
 */
public final class UnityAds {
    private static boolean initialized;

    private UnityAds() {}

    public static void initialize(Context context, String gameId, boolean testMode) {
        Log.i("UnityAds", "initialize " + gameId + " testMode=" + testMode);
        new Handler(Looper.getMainLooper()).post(() -> initialized = true);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        Log.i("UnityAds", "load " + placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
    }
}
