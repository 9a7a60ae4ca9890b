/*
 * Binds a section title row with a button whose click passes the title model to its listener; with
 * no listener set, the click does nothing.
 */
package com.briridex.sinemalar.pages.artistDetail

import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemTitleArtistDetailBinding
import com.briridex.sinemalar.models.ViewModels.TitleViewModel

class ArtistDetailTitleViewHolder(private val binding: ItemTitleArtistDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(titleViewModel: TitleViewModel) {

        binding.title.text = titleViewModel.title
        binding.button.text = titleViewModel.buttonTitle
        binding.button.setOnClickListener {
            titleViewModel.listener?.titleViewButtonClicked(titleViewModel)
        }

    }


}
