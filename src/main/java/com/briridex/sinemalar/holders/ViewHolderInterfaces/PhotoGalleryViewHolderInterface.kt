package com.briridex.sinemalar.holders.ViewHolderInterfaces

/**
 * Implementers need not override anything, since the only method has a default body.
 */
interface PhotoGalleryViewHolderInterface {
    // Default does nothing; implementers override only when needed
    fun photoGalleryClicked(image: String) {}
}
