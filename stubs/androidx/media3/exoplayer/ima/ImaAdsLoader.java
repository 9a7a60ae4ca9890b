// Stand-in for androidx.media3.exoplayer.ima.ImaAdsLoader of the ExoPlayer IMA extension
// (media3-exoplayer-ima), which is not served. Only the members the ad SDK calls. No VAST tag is
// fetched: requestAds() reports, on the main looper, an AdEvent LOADED and then STARTED for a
// blank ad (a http(s) tag), or an AdErrorEvent (LOAD, VAST_LOAD_TIMEOUT) for any other tag. As the
// player's ads loader, start() requests the ads of an id not yet requested; it hands the player no
// ad playback state, so the player waits and plays nothing.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        private final Context context;
        private AdEvent.AdEventListener adEventListener;
        private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adEventListener, adErrorListener);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdEvent.AdEventListener adEventListener;
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private final Set<Object> requestedAdsIds = new HashSet<>();
    private Player player;
    private boolean released;

    private ImaAdsLoader(AdEvent.AdEventListener adEventListener, AdErrorEvent.AdErrorListener adErrorListener) {
        this.adEventListener = adEventListener;
        this.adErrorListener = adErrorListener;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * This stub ignores the content types, while the library keeps them to pick which ad media
     * formats it accepts.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        if (!requestedAdsIds.contains(adsId)) requestAds(adTagDataSpec, adsId, adViewProvider.getAdViewGroup());
    }

    /**
     * Does nothing in this stub, so the listener is never removed; the library's stop removes this
     * source's listener from its ad tag loader.
     */
    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    /**
     * This stub ignores both prepare callbacks, while the library passes them on to the ad tag
     * loader to mark the ad as prepared or failed.
     */
    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }

    public void requestAds(DataSpec adTagDataSpec, Object adsId, ViewGroup adViewGroup) {
        requestedAdsIds.add(adsId);
        Uri uri = adTagDataSpec.uri;
        String scheme = uri.getScheme();
        handler.post(() -> {
            if (released) return;
            if (!"https".equals(scheme) && !"http".equals(scheme)) {
                if (adErrorListener != null) {
                    AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LOAD_TIMEOUT,
                            "Ad tag could not be loaded: " + uri);
                    adErrorListener.onAdError(new AdErrorEvent() {
                        @Override public AdError getError() { return error; }
                        @Override public Object getUserRequestContext() { return adsId; }
                    });
                }
                return;
            }
            dispatch(AdEvent.AdEventType.LOADED);
            handler.post(() -> dispatch(AdEvent.AdEventType.STARTED));
        });
    }

    private void dispatch(AdEvent.AdEventType type) {
        if (released || adEventListener == null) return;
        adEventListener.onAdEvent(new AdEvent() {
            @Override public AdEventType getType() { return type; }
            @Override public Ad getAd() { return null; }
            @Override public Map<String, String> getAdData() { return Collections.emptyMap(); }
        });
    }

    /**
     * This stub only stops pending callbacks and drops the player, while the library also releases
     * its IMA ad loaders.
     */
    @Override
    public void release() {
        released = true;
        player = null;
        handler.removeCallbacksAndMessages(null);
    }
}
