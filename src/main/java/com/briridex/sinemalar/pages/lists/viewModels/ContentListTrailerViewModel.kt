/*
 * Holds the mutable text, media strings and player objects for one trailer entry in a content
 * list.
 */
package com.briridex.sinemalar.pages.lists.viewModels

import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.models.interfaces.VideoListsPlayerReleaseListener

/**
 * Only the title has a default, an empty string.
 */
class ContentListTrailerViewModel(
    var title: String = "",
    var thumbnail: String,
    var videoSource: String,
    var description: String,
    var playerReleaseListener: VideoListsPlayerReleaseListener,
    var playerManager: PlayerManager
)
