package com.applovin.mediation;

/** Stand-in for the AppLovin SDK: why a load or display failed. */
public class MaxError {
}
