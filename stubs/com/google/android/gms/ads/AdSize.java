/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service is rebuilt. */
package com.google.android.gms.ads;

import android.content.Context;

/** The size of a banner, in dp. */
public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked; the stand-in gives every banner a height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
