package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): never fills an ad. */
public interface RewardItem {
    int getAmount();

    String getType();
}
