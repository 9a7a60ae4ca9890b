/*
 * Shows a section header made of a bold title and a regular-weight button text, whose click
 * reports the bound TitleViewModel back to that model's own listener.
 */
package com.briridex.sinemalar.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemTitleViewBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.ViewModels.TitleViewModel

class TitleViewHolder(private val binding: ItemTitleViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val title: TextView = binding.title
    private val button: TextView = binding.button

    init {
        title.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        button.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(titleViewModel: TitleViewModel) {
        title.text = titleViewModel.title
        button.text = titleViewModel.buttonTitle
        button.setOnClickListener {
            // The safe call makes the button do nothing for a model with no listener, and the
            // listener receives the whole model rather than just its title.
            titleViewModel.listener?.titleViewButtonClicked(titleViewModel)
        }
    }
}
