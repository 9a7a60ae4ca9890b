/*
 * Player callbacks; only onNextVideoClicked has a default, an empty body, and the other two must
 * be implemented.
 */
package com.briridex.sinemalar.models.interfaces

import com.google.android.exoplayer2.ui.PlayerView

interface PlayerListener {
    fun onVideoCompleted()
    fun onNextVideoClicked() {}
    fun onClickScreenChange(playerTrailer: PlayerView? = null)
}
