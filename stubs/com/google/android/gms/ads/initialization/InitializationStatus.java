/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service is rebuilt. */
package com.google.android.gms.ads.initialization;

/** The state of the SDK once it has started. */
public interface InitializationStatus {
}
