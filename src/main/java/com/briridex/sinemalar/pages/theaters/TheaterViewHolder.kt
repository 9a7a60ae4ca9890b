/*
 * Binds a Theatre to a plain theatre card: name, address and phone. Fonts are set once when the
 * holder is created, since they are the same for every row. A tap opens the theatre detail screen
 * with the theatre's contentId and name. TheatreAdapter uses this holder for theatres only while
 * it has no delete listener.
 */
package com.briridex.sinemalar.pages.theaters

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.LayoutItemTheaterCardBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.Theatre

class TheaterViewHolder(
    private val binding: LayoutItemTheaterCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            textViewTheaterName.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
            textViewTheaterAddress.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
            textViewTheaterPhone.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
        }
    }

    fun bind(theater: Theatre, activity: Activity) {
        binding.textViewTheaterName.text = theater.name
        binding.textViewTheaterAddress.text = theater.address

        // A non-blank phone gets a leading "0", so "5551234" is shown as "05551234". A null or
        // blank phone clears the text, so a recycled row does not keep the previous theatre's
        // number.
        if (theater.phone?.isNotBlank() == true) {
            binding.textViewTheaterPhone.text = "0" + theater.phone
        } else {
            binding.textViewTheaterPhone.text = ""
        }

        binding.root.setOnClickListener {
            val intent = Intent(activity, TheaterDetailActivity::class.java)
            intent.putExtra("id", theater.contentId)
            intent.putExtra("name", theater.name)
            activity.startActivity(intent)
        }
    }
}
