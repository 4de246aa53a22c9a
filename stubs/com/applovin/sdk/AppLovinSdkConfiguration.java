package com.applovin.sdk;

/** Stand-in for the AppLovin SDK: what initialization reports back. */
public class AppLovinSdkConfiguration {
}
