/*
 * Loads a remote image into an ImageView through Coil's shared image loader. All three functions
 * build the same request: the placeholder drawable shows while loading and on error, and the image
 * is scaled to fill the view. The circle and rounded variants differ only in the transformation
 * they add.
 */
package com.briridex.sinemalar.utils.extensions

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.briridex.sinemalar.R

/**
 * Description: ImageView extension fonksiyonları.
 */

fun ImageView.loadImage(image: String?) {
    val imageLoader = Coil.imageLoader(this.context)
    val request = ImageRequest.Builder(context)
        .data(image)
        .target(this)
        .placeholder(R.drawable.placeholder)
        .error(R.drawable.placeholder)
        .scale(Scale.FILL)
        .build()

    // enqueue returns at once; the image is loaded in the background and set on this view, which
    // the request holds as its target.
    imageLoader.enqueue(request)
}


fun ImageView.loadImageCircle(image: String?) {
    val imageLoader = Coil.imageLoader(this.context)
    val request = ImageRequest.Builder(context)
        .data(image)
        .target(this)
        .placeholder(R.drawable.placeholder)
        .error(R.drawable.placeholder)
        .scale(Scale.FILL)
        .transformations(CircleCropTransformation())
        .build()

    imageLoader.enqueue(request)
}


/**
 * radius is passed to RoundedCornersTransformation unchanged, so the same value applies to all
 * four corners.
 */
fun ImageView.loadImageRounded(image: String?, radius: Float) {
    val imageLoader = Coil.imageLoader(this.context)
    val request = ImageRequest.Builder(context)
        .data(image)
        .target(this)
        .placeholder(R.drawable.placeholder)
        .error(R.drawable.placeholder)
        .scale(Scale.FILL)
        .transformations(RoundedCornersTransformation(radius))
        .build()

    imageLoader.enqueue(request)
}
