/*
 * A single-method callback that hands an image string to whatever implements it.
 */
package com.briridex.sinemalar.models.interfaces

interface NewsDetailContentImagesClickInterface {
    fun newsDetailContentImageClicked(image: String)
}
