package net.lordevan.mobile.ads.compose

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import net.lordevan.mobile.ads.api.EMAManager
import net.lordevan.mobile.ads.core.DebugManager

/**
 * A Jetpack Compose wrapper for a banner ad.
 *
 * This composable handles loading and destruction of the banner tied to
 * the composition using [DisposableEffect] and a stable [FrameLayout] container instance.
 *
 * @param modifier Modifiers to apply to the banner container.
 * @param zoneId The EMA zone ID string for the ad unit.
 * @param context The context used to create the banner container.
 * @param lifecycleOwner The Activity/LifecycleOwner responsible for creation.
 */
@Composable
fun EmpowerBannerAd(
    modifier: Modifier = Modifier,
    zoneId: String,
    context: Context,
    lifecycleOwner: LifecycleOwner
) {
    // This runs on every recomposition, not only when the effect starts, so it can log many times
    // for the same zone.
    DebugManager.printLog("EmpowerBannerAd: Composable called for zoneId=$zoneId")

    // 1. Use remember to create a stable FrameLayout instance.
    // This instance will be captured by AndroidView and used in DisposableEffect.
    val adContainer = remember(context) { FrameLayout(context) }

    // 2. Use AndroidView ONLY to display the stable adContainer.
    AndroidView(
        factory = { adContainer },
        modifier = modifier
    )

    // 3. Use DisposableEffect for all lifecycle-tied side-effects (loading/destroying the ad).
    DisposableEffect(lifecycleOwner, zoneId) {
        // --- On Entry/Composition (Run once, or when dependencies change) ---
        DebugManager.printLog("EmpowerBannerAd: DisposableEffect started for zoneId=$zoneId")

        // Call the SDK to load the banner ad, referencing the outer adContainer instance.
        EMAManager.loadBannerAd(lifecycleOwner, zoneId, adContainer)

        // --- On Exit/Dispose (Run when key changes or component leaves composition) ---
        onDispose {
            // The lambda keeps the zoneId and lifecycleOwner of its own run, so when either key
            // changes the previous zone is released first and only then does the new run load the
            // next banner.
            DebugManager.printLog("EmpowerBannerAd: onDispose called for zoneId=$zoneId")

            // Clean up the descriptor when the Compose component is removed.
            // Use lifecycleOwner.hashCode() as the lifecycleHash key for map lookup
            EMAManager.onDescriptorDestroy(lifecycleOwner.hashCode(), zoneId)
        }
    }
}
