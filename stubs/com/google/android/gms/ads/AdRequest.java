// Stand-in for the ad service's SDK: a request that carries nothing, as no ad can be served here.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code given when no ad could be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
