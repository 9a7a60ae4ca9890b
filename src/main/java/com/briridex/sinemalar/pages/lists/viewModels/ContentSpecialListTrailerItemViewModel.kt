/*
 * Holds mutable data and two collaborators for one trailer entry in a special list.
 */
package com.briridex.sinemalar.pages.lists.viewModels

import com.briridex.sinemalar.managers.PlayerManager
import com.briridex.sinemalar.pages.lists.SpecialListActionClickListener

/**
 * Id, poster, year, manager and listener must be passed; the other strings default to empty.
 */
class ContentSpecialListTrailerItemViewModel (
    var id: Int,
    var title: String = "",
    var poster: String,
    var produceYear: Int,
    var thumbnail: String = "",
    var source: String = "",
    var description: String = "",
    var playerManager: PlayerManager,
    var listActionsClickListener: SpecialListActionClickListener
)
