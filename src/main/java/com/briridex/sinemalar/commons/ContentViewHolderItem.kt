/*
 * Carries what a ContentViewHolder row shows plus the listener its taps go to. The listener and
 * hasVideo have no defaults, so every construction must pass them.
 */
package com.briridex.sinemalar.commons

import com.briridex.sinemalar.holders.ViewHolderInterfaces.ContentViewHolderClickListener
import java.io.Serializable

class ContentViewHolderItem(
    var id: Int = 0,
    var image: String = "",
    var title: String = "",
    var ago: String = "",
    var type: String = "",
    var contentViewHolderClickListener: ContentViewHolderClickListener,
    var hasVideo: Boolean
) : Serializable
