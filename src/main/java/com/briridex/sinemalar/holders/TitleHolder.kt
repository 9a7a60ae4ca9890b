/*
 * Binds a TitleNoActionViewModel's title to one text view. The bold Inter typeface is set once in
 * init, when the holder is created, so bind only changes the text each time the row is reused.
 */
package com.briridex.sinemalar.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemTitleBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.ViewModels.TitleNoActionViewModel

/**
 * Title row without a button, for TitleNoActionViewModel items.
 */
class TitleHolder(private val binding: ItemTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val title: TextView = binding.textViewTitle

    init {
        title.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
    }

    fun bind(titleNoActionViewModel: TitleNoActionViewModel) {
        title.text = titleNoActionViewModel.title
    }
}
