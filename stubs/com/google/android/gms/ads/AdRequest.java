/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service is rebuilt. */
package com.google.android.gms.ads;

/** An ad request; the stand-in sends none. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
