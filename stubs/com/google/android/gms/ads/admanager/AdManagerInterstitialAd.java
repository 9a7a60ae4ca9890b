// Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd of the Google Mobile
// Ads SDK (20+), which the served play-services-ads 19.0.1 lacks. No ad is fetched: load() reports
// a blank ad on the main looper (or onAdFailedToLoad with ERROR_CODE_INVALID_REQUEST without an
// ad unit id); show() presents nothing and reports shown, impression and dismissed in turn on the
// main looper, so callers waiting for the dismissal go on at once.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /**
     * This stub ignores the context and the request, while the library sends the request's
     * targeting with the ad call.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit id", DOMAIN, null, null));
                return;
            }
            loadCallback.onAdLoaded(new BlankInterstitialAd(adUnitId));
        });
    }

    private static final class BlankInterstitialAd extends AdManagerInterstitialAd {
        private final String adUnitId;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private FullScreenContentCallback callback;
        private boolean shown;

        BlankInterstitialAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() { return adUnitId; }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

        @Override
        public void show(Activity activity) {
            handler.post(() -> {
                FullScreenContentCallback cb = callback;
                // With no callback this stub does nothing and leaves the ad unshown, so a later
                // show() can still succeed, while the library shows the ad whether or not a
                // callback is set.
                if (cb == null) return;
                if (shown) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(4, "The ad can not be shown when app is not in foreground.", DOMAIN));
                    return;
                }
                shown = true;
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
                handler.post(() -> {
                    FullScreenContentCallback later = callback;
                    if (later != null) later.onAdDismissedFullScreenContent();
                });
            });
        }
    }
}
