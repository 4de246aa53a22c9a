package com.applovin.mediation;

/** Stand-in for the AppLovin SDK: an ad that the callbacks name. */
public interface MaxAd {
}
