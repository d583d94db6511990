package com.sollera.sachintendulkar;

/**
 * You have to write ads id here
 */

public interface AppStringConstant {

    /**
     * Activities that implement this interface read both ad unit ids through inheritance.
     */
    String BANNER_ADS_ID = "ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID";

    String INTERSTITIAL_ADS_ID = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";
}
