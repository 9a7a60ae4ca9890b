/*
 * Compound view that inflates its header-actions layout into itself, attached as a child. Callers
 * use setContentType to choose the action icons.
 */
package com.briridex.sinemalar.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutContentHeaderActionsBinding

class ContentHeaderActionsView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val binding: LayoutContentHeaderActionsBinding = LayoutContentHeaderActionsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * "news" sets both icons, while "list" and "critic" replace only the second one with the share
     * icon. Any other string leaves both icons as they were, e.g. the icons set by a previous
     * call.
     */
    fun setContentType(type: String) {
        when (type) {
            "news" -> {
                binding.imageViewHeaderAction1.setImageResource(R.drawable.share)
                binding.imageViewHeaderAction2.setImageResource(R.drawable.ic_header_comment)
            }
            "list" -> binding.imageViewHeaderAction2.setImageResource(R.drawable.share)
            "critic" -> binding.imageViewHeaderAction2.setImageResource(R.drawable.share)
        }
    }
}
