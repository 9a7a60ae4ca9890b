// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (20+), which
// the served play-services-ads 19.0.1 lacks. Only the members the ad SDK calls.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
