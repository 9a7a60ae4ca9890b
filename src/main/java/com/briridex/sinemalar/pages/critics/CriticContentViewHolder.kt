/*
 * Binds the text row of the critic detail list. Title and date go in as plain strings, the body is
 * parsed as HTML, and the same body is then passed with the activity to HelperUtil under the tag
 * "critic".
 */
package com.briridex.sinemalar.pages.critics

import android.app.Activity
import android.os.Build
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutCriticDetailContentBinding
import com.briridex.sinemalar.utils.HelperUtil

class CriticContentViewHolder(private val binding: ItemLayoutCriticDetailContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(criticContent: CriticDetailContentViewModel, activity: Activity) {

        binding.textViewTitleCritic.text = criticContent.title
        binding.textViewCriticDate.text = criticContent.date
        // The overload that takes a mode flag exists only from API 24 (N), so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textViewCriticContent.text = Html.fromHtml(criticContent.content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textViewCriticContent.text = Html.fromHtml(criticContent.content)
        }
        HelperUtil.setTextViewHTML(binding.textViewCriticContent, criticContent.content, activity, "critic")
    }
}
