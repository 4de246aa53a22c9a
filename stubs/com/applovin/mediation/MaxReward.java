package com.applovin.mediation;

/** Stand-in for the AppLovin SDK: the reward of a rewarded ad. */
public interface MaxReward {
}
