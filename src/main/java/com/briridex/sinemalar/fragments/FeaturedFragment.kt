/*
 * Shows one featured carousel card inside a fragment: a rounded background image, a title, a
 * subtitle and a sessions button, all taken from carouselModel. Set carouselModel and position
 * before the view is created, because onViewCreated reads them once to fill the texts and the
 * image. Both click handlers report to the model's listener, with a flag that tells a background
 * tap (true) from a sessions-button tap (false). Only the background tap is logged to analytics.
 */
package com.briridex.sinemalar.fragments

import android.os.Bundle
import android.view.View

import com.briridex.sinemalar.databinding.ItemFeaturedCardBinding
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.ViewModels.CarouselModel
import com.briridex.sinemalar.utils.BaseFragment
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class FeaturedFragment : BaseFragment<ItemFeaturedCardBinding>(ItemFeaturedCardBinding::inflate) {

     /**
      * The background click handler does nothing while this is null, so it should be set before
      * the card can be tapped.
      */
     var carouselModel: CarouselModel? = null
     /**
      * Stays -1 unless the owner sets it, and it is passed to carouselClicked as it stands.
      */
     var position: Int = -1

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)

          binding.imageViewFeaturedCardBackground.setOnClickListener {
               FirebaseAnalyticsManager.getInstance().logSelectContent("home", "featured_movies_item")
               carouselModel?.let { model -> model.listener?.carouselClicked(model, position, true) }
          }

          loadImage()

          // When carouselModel is null, the texts keep their inflated values and the sessions
          // button gets no click handler.
          carouselModel?.let {model ->
               binding.textViewFeaturedCardTitle.text = model.title
               binding.textViewOriginalName.text = model.subtitle
               binding.textViewFeaturedCardSessions.text = carouselModel!!.buttonTitle
               binding.textViewFeaturedCardSessions.setOnClickListener {
                    // Reads the carouselModel field when the click happens, so a model assigned
                    // after onViewCreated is the one passed to the listener.
                    carouselModel!!.listener?.carouselClicked(carouselModel!!, position, false)
               }
          }
     }

     fun loadImage() {
          binding.imageViewFeaturedCard.loadImageRounded(carouselModel?.image, 4F)
     }
}
