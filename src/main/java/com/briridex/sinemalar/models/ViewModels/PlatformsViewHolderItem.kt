/*
 * Describes one platform tile: name, image, selection state and the image click listener.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformsImageClickListener

class PlatformsViewHolderItem(platformName:String = "",platformImage:String = "",platformsImageClickListener: PlatformsImageClickListener, isSelected: Boolean = false) {

        var platformName: String = platformName
        var platformImage: String = platformImage
        var isSelected: Boolean
        var platformsImageClickListener: PlatformsImageClickListener


    /**
     * Reassigns name and image already set by their initializers, and sets the selection flag and
     * listener, which have none.
     */
    init {
        this.platformName = platformName
        this.platformImage = platformImage
        this.platformsImageClickListener = platformsImageClickListener
        this.isSelected = isSelected
    }
}
