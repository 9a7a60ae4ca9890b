/*
 * Callback for a tapped image, passing its ImageViewHolderItem.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.models.ViewModels.ImageViewHolderItem

interface ImageViewHolderInterface {

    fun imageViewClicked(imageViewHolderItem: ImageViewHolderItem)
}
