/*
 * Fills a theatre detail card with address and phone text plus six amenity rows: phone
 * reservation, Dolby, 3D, air conditioning, cafe and parking. For each amenity flag that is true,
 * bind puts the amenity icon above the row's label and a check mark below it, and registers this
 * holder as the row's click listener. onClick then matches the clicked view's id to a title string
 * and passes it to showToolTip, which pops a tooltip anchored to that row. Only rows registered in
 * bind can reach onClick.
 */
package com.briridex.sinemalar.holders

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemTheaterDetailedInfoBinding
import com.briridex.sinemalar.models.ViewModels.TheatreDetailedInfoViewModel
import com.tooltip.Tooltip

/**
 * The context is used for drawables in bind and for strings and colours in onClick and
 * showToolTip.
 */
class TheatreDetailedInfoViewHolder(
    private val binding: ItemTheaterDetailedInfoBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    fun bind(theatreDetailedInfoViewModel: TheatreDetailedInfoViewModel) {
        // A null, empty or whitespace-only address hides the row with GONE so it takes no space;
        // any other value is shown as given.
        if (!theatreDetailedInfoViewModel.theatreAdress.isNullOrBlank()) {
            binding.theatreAdress.text = theatreDetailedInfoViewModel.theatreAdress
        } else {
            binding.theatreAdress.visibility = View.GONE
        }
        if (!theatreDetailedInfoViewModel.theatrePhone.isNullOrBlank()) {
            // The stored number is shown with a zero prepended, so a stored value "X" is displayed
            // as "0X".
            binding.theatrePhone.text = "0" + theatreDetailedInfoViewModel.theatrePhone
        } else {
            binding.theatrePhone.visibility = View.GONE
        }
        // The relative setter takes start, top, end and bottom in that order, so the icon sits
        // above the text, the check mark sits below it, and the sides stay empty. A false flag
        // leaves the row's drawables and click listener as the layout defines them.
        if (theatreDetailedInfoViewModel.reservation) {
            binding.phoneSale.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.phone_sale),
                null,
                ContextCompat.getDrawable(context, R.drawable.check)
            )
            binding.phoneSale.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.dolby) {
            binding.theatreDolby.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.dolby),
                null,
                ContextCompat.getDrawable(context, R.drawable.check)
            )
            binding.theatreDolby.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.reald3d) {
            binding.theatre3D.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.three_d),
                null,
                ContextCompat.getDrawable(context, R.drawable.check)
            )
            binding.theatre3D.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.airCondition) {
            binding.theatreAirCond.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.air_cond),
                null,
                ContextCompat.getDrawable(context, R.drawable.check)
            )
            binding.theatreAirCond.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.cafe) {
            binding.theatreCafe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.cafe),
                null,
                ContextCompat.getDrawable(context, R.drawable.check)
            )
            binding.theatreCafe.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.parking) {
            binding.theatrePark.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, R.drawable.parking),
                null,
                ContextCompat.getDrawable(context, R.drawable.check)
            )
            binding.theatrePark.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        // Each branch pairs a row id with its title string and that same row as the tooltip
        // anchor; an id with no branch does nothing.
        when (view.id) {
            R.id.phoneSale -> {
                val phoneSale = context.resources.getString(R.string.txt_title_phone_reservation)
                showToolTip(phoneSale, binding.phoneSale)
            }

            R.id.theatreDolby -> {
                val dolby = context.resources.getString(R.string.txt_title_dolby_digital)
                showToolTip(dolby, binding.theatreDolby)
            }

            R.id.theatre3D -> {
                val threeD = context.resources.getString(R.string.txt_title_theater_three_d)
                showToolTip(threeD, binding.theatre3D)
            }

            R.id.theatreAirCond -> {
                val airCond = context.resources.getString(R.string.txt_title_air_condition)
                showToolTip(airCond, binding.theatreAirCond)
            }

            R.id.theatreCafe -> {
                val cafe = context.resources.getString(R.string.txt_title_cafe)
                showToolTip(cafe, binding.theatreCafe)
            }

            R.id.theatrePark -> {
                val parking = context.resources.getString(R.string.txt_title_parking)
                showToolTip(parking, binding.theatrePark)
            }
        }
    }

    /**
     * Builds a tooltip anchored to the given view, with white text on the accent colour, a corner
     * radius of 3f and the cancelable option set, and shows it at once.
     */
    private fun showToolTip(message: String, view: View) {
        Tooltip.Builder(view)
            .setText(message)
            .setCancelable(true)
            .setTextColor(Color.WHITE)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setCornerRadius(3f)
            .show()
    }
}
