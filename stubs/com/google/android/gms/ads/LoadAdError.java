package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): never fills an ad. */
public class LoadAdError extends AdError {
}
