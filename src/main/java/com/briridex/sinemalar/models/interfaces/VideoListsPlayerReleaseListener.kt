/*
 * A single-method callback that hands over a media3 PlayerView, unlike PlayerListener, which takes
 * the exoplayer2 one.
 */
package com.briridex.sinemalar.models.interfaces

import androidx.media3.ui.PlayerView

interface VideoListsPlayerReleaseListener {
    fun playerClicked(player: PlayerView)
}
