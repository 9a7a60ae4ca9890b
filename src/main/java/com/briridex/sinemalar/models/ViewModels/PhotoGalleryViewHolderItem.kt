/*
 * Pairs an image URL with its gallery click listener.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.PhotoGalleryViewHolderInterface

import java.io.Serializable

/**
 * Serializing works only if the stored listener is itself serializable.
 */
class PhotoGalleryViewHolderItem( imageURL: String,listener: PhotoGalleryViewHolderInterface) : Serializable {
    var imageURL: String = ""

    var listener: PhotoGalleryViewHolderInterface?

    init {
        this.imageURL = imageURL
        this.listener = listener
    }

}
