// Stand-in for com.google.android.gms.ads.AdLoadCallback of the Google Mobile Ads SDK (20+), which
// the served play-services-ads 19.0.1 lacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
