package com.applovin.mediation;

/** Stand-in for the AppLovin SDK: the callbacks of a banner. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
