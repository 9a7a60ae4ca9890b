/*
 * Renders one theatre's detail row in a RecyclerView from a TheatreDetailedInfoViewModel and shows
 * a tooltip when a feature icon is tapped. bind hides blank address and phone views. For each
 * feature flag that is true, it puts that feature's icon on top and a check mark below, then
 * registers this holder as the view's click listener. onClick maps the clicked view's id to a
 * string resource and passes it, with that same view as anchor, to showToolTip.
 */
package com.briridex.sinemalar.models.ViewModels

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemTheaterDetailedInfoBinding
import com.tooltip.Tooltip

/**
 * Implements View.OnClickListener itself, so one listener instance serves every feature view of
 * the row.
 */
class TheatreDetailedInfoViewHolder (private val binding: ItemTheaterDetailedInfoBinding) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {

    fun bind(theatreDetailedInfoViewModel: TheatreDetailedInfoViewModel) {

        // isNullOrBlank treats null, empty and whitespace-only addresses alike, and GONE removes
        // the view from layout instead of leaving an empty gap.
        if(theatreDetailedInfoViewModel.theatreAdress.isNullOrBlank()) {
            binding.theatreAdress.visibility = View.GONE
        }else {
            binding.theatreAdress.text = theatreDetailedInfoViewModel.theatreAdress
        }
        if(theatreDetailedInfoViewModel.theatrePhone.isNullOrBlank()){
            binding.theatrePhone.visibility = View.GONE
        }else {
            // Prefixes a literal 0 to the stored number, so a value of "1234567" is shown as
            // "01234567"; blank values never reach this branch.
            binding.theatrePhone.text = "0" + theatreDetailedInfoViewModel.theatrePhone
        }
        // The drawables are relative: start and end are null, the feature icon sits on top and the
        // check mark at the bottom. When the flag is false, this code sets neither icon nor
        // listener.
        if (theatreDetailedInfoViewModel.reservation) {
            binding.phoneSale.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.phone_sale),
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.check)
            )
            // The listener is registered only inside the true branch, so this bind offers a
            // tooltip only for features the theatre has.
            binding.phoneSale.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.dolby) {
            binding.theatreDolby.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.dolby),
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.check)
            )
            binding.theatreDolby.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.reald3d) {
            binding.theatre3D.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.three_d),
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.check)
            )
            binding.theatre3D.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.airCondition) {
            binding.theatreAirCond.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.air_cond),
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.check)
            )
            binding.theatreAirCond.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.cafe) {
            binding.theatreCafe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.cafe),
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.check)
            )
            binding.theatreCafe.setOnClickListener(this)
        }
        if (theatreDetailedInfoViewModel.parking) {
            binding.theatrePark.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.parking),
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.check)
            )
            binding.theatrePark.setOnClickListener(this)
        }
    }

    /**
     * Dispatches on the view id, and an id outside the six listed cases does nothing. Each case
     * reads its title from resources at click time and anchors the tooltip to the matching bound
     * view.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {
            R.id.phoneSale -> {
                val title: String = itemView.resources.getString(R.string.txt_title_phone_reservation)
                showToolTip(title, binding.phoneSale)
            }
            R.id.theatreDolby -> {
                val title: String = itemView.resources.getString(R.string.txt_title_dolby_digital)
                showToolTip(title, binding.theatreDolby)
            }
            R.id.theatre3D -> {
                val title: String = itemView.resources.getString(R.string.txt_title_theater_three_d)
                showToolTip(title, binding.theatre3D)
            }
            R.id.theatreAirCond -> {
                val title: String = itemView.resources.getString(R.string.txt_title_air_condition)
                showToolTip(title, binding.theatreAirCond)
            }
            R.id.theatreCafe -> {
                val title: String = itemView.resources.getString(R.string.txt_title_cafe)
                showToolTip(title, binding.theatreCafe)
            }
            R.id.theatrePark -> {
                val title: String = itemView.resources.getString(R.string.txt_title_parking)
                showToolTip(title, binding.theatrePark)
            }
        }
    }

    /**
     * Builds and shows a new cancelable tooltip on every call, anchored to forView, with white
     * text on the accent colour and a corner radius of 3f.
     */
    private fun showToolTip(message: String, forView: View) {
        Tooltip.Builder(forView) //Anchor
            .setText(message)  //Message
            .setCancelable(true)
            .setTextColor(Color.WHITE)
            .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))  //Background Color
            .setCornerRadius(3f) //Corner Radius
            .show()
    }
}
