/*
 * Recycler holder for an informational text row on the home list, whose font is fixed once and
 * whose text changes on every bind.
 */
package com.briridex.sinemalar.holders

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.LayoutHomeInfoMessageBinding
import com.briridex.sinemalar.managers.FontManager

class HomeInfoMessageViewHolder(private val binding: LayoutHomeInfoMessageBinding) : RecyclerView.ViewHolder(binding.root) {

     /**
      * The typeface is set only at construction, so recycled holders keep it and bind only has to
      * replace the text.
      */
     init {
          binding.textViewInfoMessage.setTypeface(FontManager.getInterFont(FontManager.TypeFaceType.MEDIUM))
     }

     fun bind(message: String) {
          binding.textViewInfoMessage.text = message
     }
}
