// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback of the
// Google Mobile Ads SDK (20+), which the served play-services-ads 19.0.1 lacks.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
