// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView of the Google Mobile Ads SDK
// (20+), which the served play-services-ads 19.0.1 lacks. No ad is fetched: loadAd() fills the view
// with a blank placeholder of the ad size and reports onAdLoaded() on the main looper (or
// onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST) without an ad unit id or size); onAdImpression()
// follows once the view is attached to a window.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class AdManagerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener();
    private boolean loaded;
    private boolean impressionReported;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    /**
     * This stub keeps only the first size, and an empty list clears it, while the library keeps
     * every size and the served ad picks one.
     */
    public void setAdSizes(AdSize... adSizes) { this.adSize = adSizes.length > 0 ? adSizes[0] : null; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener != null ? adListener : new AdListener();
    }

    public void loadAd(AdManagerAdRequest request) {
        loaded = false;
        impressionReported = false;
        handler.post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            View placeholder = new View(getContext());
            placeholder.setLayoutParams(new LayoutParams(
                    Math.round(Math.max(adSize.getWidth(), 0) * density),
                    Math.round(Math.max(adSize.getHeight(), 0) * density)));
            addView(placeholder);
            loaded = true;
            adListener.onAdLoaded();
            reportImpressionIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(this::reportImpressionIfShown);
    }

    private void reportImpressionIfShown() {
        if (destroyed || !loaded || impressionReported || !isAttachedToWindow()) return;
        impressionReported = true;
        adListener.onAdImpression();
    }

    /**
     * Both are empty in this stub, while the library pauses and resumes extra ad processing.
     */
    public void resume() {}

    public void pause() {}

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
