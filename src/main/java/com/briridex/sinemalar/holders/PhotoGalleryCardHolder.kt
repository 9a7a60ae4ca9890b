/*
 * Shows one photo gallery thumbnail with rounded corners and handles taps on it. Each tap is
 * logged to analytics, then the image URL is handed to the item's listener.
 */
package com.briridex.sinemalar.holders

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PhotoGalleryViewHolderInterface
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.ViewModels.PhotoGalleryViewHolderItem
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class PhotoGalleryCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

     private val imageViewVerticalPhotoCard : ImageView = itemView.findViewById(R.id.imageViewVerticalPhotoCard)

     fun bind(photoGalleryViewHolderItem: PhotoGalleryViewHolderItem, activity: Activity) {
          imageViewVerticalPhotoCard.loadImageRounded(photoGalleryViewHolderItem.imageURL, 4F)
          itemView.setOnClickListener {
               FirebaseAnalyticsManager.getInstance().logSelectContent("movie", "gallery_item")
               // With no listener, a tap only logs the analytics event.
               val listener: PhotoGalleryViewHolderInterface? = photoGalleryViewHolderItem.listener
               listener?.photoGalleryClicked(photoGalleryViewHolderItem.imageURL)
          }
     }
}
