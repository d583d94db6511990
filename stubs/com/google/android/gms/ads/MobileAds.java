// Stand-in for the ad service's SDK: no ad can be served here. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: the stand-in serves no ads. */
    public static void initialize(Context context, String applicationCode) {
    }
}
