/*
 * Shows one critic entry in a list row: a rounded image, the title and the ago text. A tap opens
 * the critic detail screen with the critic's id under the "criticId" extra. The other list rows
 * use the "id" key for this.
 */
package com.briridex.sinemalar.pages.seeAll.critics

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemLayoutCriticBinding
import com.briridex.sinemalar.pages.critics.Critic
import com.briridex.sinemalar.pages.critics.CriticsDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class CriticItemViewHolder(
    private val binding: ItemLayoutCriticBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(critic: Critic, activity: Activity) {
        binding.imageViewCritic.loadImageRounded(critic.image, 4f)
        binding.textViewCriticTitle.text = critic.title
        binding.textViewCriticCardDate.text = critic.ago

        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, CriticsDetailActivity::class.java)
                    .putExtra("criticId", critic.id)
            )
        }
    }
}
