/*
 * Shows a TitleNoActionViewModel's title in the artist detail list's button-less title row; bind
 * sets only the text, so the layout's own styling stays.
 */
package com.briridex.sinemalar.pages.artistDetail

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutArtistDetailNoActionTitleBinding
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel

class ArtistDetailNoActionTitleViewHolder(private val binding: ItemLayoutArtistDetailNoActionTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(titleNoActionViewModel: TitleNoActionViewModel) {

        binding.textViewTitle.text = titleNoActionViewModel.title

    }


}
