/*
 * Callback for a tapped thumbnail, passing the item and its index in the list.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.models.ViewModels.ThumbnailViewHolderItem

interface ViewHolderInterface {

    /**
     * Thumbnail'lara tıklama işlemleri
     */
    fun thumbnailClicked(thumbnailViewHolderItem: ThumbnailViewHolderItem, index: Int)
}
