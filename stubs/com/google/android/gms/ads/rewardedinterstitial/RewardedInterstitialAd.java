package com.google.android.gms.ads.rewardedinterstitial;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): never fills an ad. */
public abstract class RewardedInterstitialAd {
}
