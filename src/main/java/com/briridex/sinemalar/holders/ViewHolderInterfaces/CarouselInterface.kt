/*
 * Callback for a carousel tap, flagging whether the image was hit.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.models.ViewModels.CarouselModel

interface CarouselInterface {

    fun carouselClicked(carousel: CarouselModel, position:Int, isImageClicked: Boolean)
}
