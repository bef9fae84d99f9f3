/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service is rebuilt. */
package com.google.android.gms.ads;

/** Told when a full-screen ad closes. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
