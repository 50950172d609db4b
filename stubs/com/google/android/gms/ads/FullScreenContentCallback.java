/*
 * Lacks onAdClicked and onAdImpression, which the SDK's has.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): never fills an ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
