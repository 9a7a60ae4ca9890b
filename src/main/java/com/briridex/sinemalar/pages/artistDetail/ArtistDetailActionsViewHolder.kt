/*
 * Shows the follow and add-to-list buttons for an artist and forwards taps on them to the item's
 * listener. bind stores the item, registers this holder on both buttons and restyles them from the
 * item's flags. onClick reads that stored item, so bind must run before any tap. Holders are
 * recycled, so each bind first restores the add-to-list defaults captured at construction.
 */
package com.briridex.sinemalar.pages.artistDetail

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemArtistDetailActionsBinding

class ArtistDetailActionsViewHolder (private val binding: ItemArtistDetailActionsBinding)
    : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private lateinit var artist: ArtistDetailActionsItem

    /**
     * Captured once from the inflated layout so that bind can undo the added-to-list text and icon
     * when a recycled holder shows an artist in no list.
     */
    private val defaultAddToListText: CharSequence = binding.textViewTitleAddToList.text
    private val defaultAddToListDrawables = binding.textViewTitleAddToList.compoundDrawablesRelative

    fun bind(artist: ArtistDetailActionsItem) {
        binding.textViewTitleAddToList.setOnClickListener(this)
        binding.textViewTitleFollow.setOnClickListener(this)
        this.artist = artist

        // Both branches set the background, text colour and label, so no style from a previously
        // bound artist remains.
        if (artist.isPremiumSubscribed) {
            binding.textViewTitleFollow.setBackgroundResource(R.drawable.background_rounded_subscribed_movie)
            binding.textViewTitleFollow.setTextColor(Color.BLACK)
            binding.textViewTitleFollow.text = itemView.resources.getString(R.string.txt_cancel_subscription)
        } else {
            binding.textViewTitleFollow.setBackgroundResource(R.drawable.background_rounded_movie_detail_actions)
            binding.textViewTitleFollow.setTextColor(Color.WHITE)
            binding.textViewTitleFollow.text = itemView.resources.getString(R.string.txt_follow)
        }

        binding.textViewTitleAddToList.setCompoundDrawablesRelativeWithIntrinsicBounds(defaultAddToListDrawables[0],defaultAddToListDrawables[1],defaultAddToListDrawables[2],defaultAddToListDrawables[3])
        binding.textViewTitleAddToList.text = defaultAddToListText
        // A null favorites flag keeps the default look; otherwise, if either flag is true, the
        // button switches to the added icon on the start side only.
        if (artist.isAddedToFavorites != null) {
            if (artist.isAddedToFavorites!! || artist.isAddedToUsersList!!) {
                binding.textViewTitleAddToList.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(itemView.context,R.drawable.ic_added_to_list),null,null,null)
                binding.textViewTitleAddToList.text = itemView.resources.getString(R.string.txt_info_added_to_list)
            }
        }
    }

    override fun onClick(view: View) {
        // Both branches pass the tapped view's id, so a single listener method can tell follow
        // apart from add-to-list.
        when (view.id) {
            R.id.textViewTitleAddToList -> this.artist.listener!!.artistDetailActionItemClicked(R.id.textViewTitleAddToList,this.artist)
            R.id.textViewTitleFollow -> this.artist.listener!!.artistDetailActionItemClicked(R.id.textViewTitleFollow,this.artist)
        }
    }
}
