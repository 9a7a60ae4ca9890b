/*
 * Binds one theater search row with name, address and phone, and opens the theater detail screen
 * with the theater's id and name when tapped. Fonts are set once in init, and content is set in
 * bind.
 */
package com.briridex.sinemalar.pages.search.viewHolders

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutSearchTheaterResultBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.TheatreSearch
import com.briridex.sinemalar.pages.theaters.TheaterDetailActivity

class SearchTheatersResultViewHolder(private val binding: LayoutSearchTheaterResultBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textViewTheaterTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewTheaterAdress.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        binding.textViewTheaterPhone.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(theater: TheatreSearch, activity: Activity) {

        // Reset first because holders are recycled. A row once bound to a theater without a phone
        // was left INVISIBLE and would otherwise hide the next phone.
        binding.textViewTheaterPhone.visibility = View.VISIBLE

        binding.textViewTheaterTitle.text = theater.name ?: ""
        binding.textViewTheaterAdress.text = theater.address ?: ""
        // The run branch runs only when phone is null. INVISIBLE keeps the row's layout space,
        // unlike GONE.
        theater.phone?.let { binding.textViewTheaterPhone.text = it } ?: run {
            binding.textViewTheaterPhone.visibility = View.INVISIBLE
        }

        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, TheaterDetailActivity::class.java)
                    .putExtra("id", theater.id)
                    .putExtra("name", theater.name)
            )
        }
    }

}
