/*
 * Draws the two profile tabs, lists and feed. A tap on either tab marks it active with full alpha
 * and a visible indicator, dims the other tab to half alpha and hides its indicator. The tap is
 * then forwarded to the ProfileTabsClickListener held by the ProfileTabsViewModel.
 */
package com.briridex.sinemalar.pages.profile.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutProfileTabsBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.pages.profile.viewModels.ProfileTabsViewModel

class ProfileTabsViewHolder(private val binding: LayoutProfileTabsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both tab labels share the semibold face, so active and inactive tabs differ only by alpha
     * and indicator.
     */
    init {
        binding.textViewUserLists.typeface = FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)
        binding.textViewUserFeed.typeface = FontManager.getInterFont(FontManager.TypeFaceType.SEMIBOLD)
    }

    fun bind(profileTabsViewModel: ProfileTabsViewModel) {

        binding.relativeLayoutUserLists.setOnClickListener {
            binding.textViewUserFeed.alpha = 0.5f
            binding.textViewUserLists.alpha = 1.0f
            binding.tabIndicatorLists.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab row
            // doesn't shift when selection changes.
            binding.tabIndicatorFeed.visibility = View.INVISIBLE
            profileTabsViewModel.profileTabsClickListener.listsTabClicked()
        }

        binding.relativeLayoutUserFeed.setOnClickListener {
            binding.textViewUserLists.alpha = 0.5f
            binding.textViewUserFeed.alpha = 1.0f
            binding.tabIndicatorFeed.visibility = View.VISIBLE
            binding.tabIndicatorLists.visibility = View.INVISIBLE
            profileTabsViewModel.profileTabsClickListener.feedTabClicked()
        }
    }
}
