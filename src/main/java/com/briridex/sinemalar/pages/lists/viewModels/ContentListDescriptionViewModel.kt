/*
 * Holds the mutable text, an optional video and two player objects for one description entry in a
 * content list.
 */
package com.briridex.sinemalar.pages.lists.viewModels

import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.models.Video
import com.briridex.sinemalar.models.interfaces.VideoListsPlayerReleaseListener

/**
 * The video defaults to null, so readers must allow for its absence; both player objects have no
 * default and must be passed.
 */
class ContentListDescriptionViewModel(
    var title: String = "",
    var description: String = "",
    var video: Video? = null,
    var playerListener: VideoListsPlayerReleaseListener,
    var playerManager: PlayerManager
)
