/*
 * Fills one theatre card row, either from a Theatre or from a TheatreSearch result. Both bind
 * variants write the name and address and show the phone with a leading "0" when it is not blank.
 * Only the Theatre variant deals with the edit icon. It shows the icon for theatres whose userId
 * matches the current user, and a click on it sends the row position and theatre id to the delete
 * listener.
 */
package com.briridex.sinemalar.pages.theaters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.databinding.ItemTheatreCardBinding
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.TheatreSearch
import com.briridex.sinemalar.models.interfaces.DeleteTheaterInterface

class TheatreCardHolder(binding: ItemTheatreCardBinding) : RecyclerView.ViewHolder(binding.root) {

    private val binding = binding
    private val textViewTheatreName: TextView = binding.textViewTheatreName
    private val textViewTheatreAddress: TextView = binding.textViewTheatreAddress
    private val textViewTheatreNumber: TextView = binding.theatreTelephone

    fun bind(theatre: Theatre, deleteTheatreListener: DeleteTheaterInterface?) {
        // Holders are reused, so the icon is hidden first. A row that once showed an owned theatre
        // would otherwise keep the icon for a theatre owned by someone else.
        binding.imageViewEdit.visibility = View.GONE
        textViewTheatreName.text = theatre.name
        textViewTheatreAddress.text = theatre.address
        if (theatre.phone != null && !theatre.phone!!.isBlank()) {
            textViewTheatreNumber.visibility = View.VISIBLE
            // A stored phone of "2121234567" is shown as "02121234567".
            textViewTheatreNumber.text = "0" + theatre.phone
        } else {
            textViewTheatreNumber.text = ""
        }

        // adapterPosition is read when the icon is clicked, not at bind time, so the listener gets
        // the row's current position.
        if (theatre.userId == UserManager.getInstance().userId) {
            binding.imageViewEdit.visibility = View.VISIBLE
            binding.imageViewEdit.setOnClickListener {
                deleteTheatreListener?.deleteTheaterItemListener(adapterPosition, theatre.id)
            }
        }
    }

    /**
     * The edit icon is not touched here, so its visibility stays as the layout or an earlier bind
     * left it.
     */
    fun bind(theatre: TheatreSearch) {
        textViewTheatreName.text = theatre.name
        textViewTheatreAddress.text = theatre.address
        if (theatre.phone != null && !theatre.phone!!.isBlank()) {
            textViewTheatreNumber.visibility = View.VISIBLE
            textViewTheatreNumber.text = "0" + theatre.phone
        } else {
            textViewTheatreNumber.text = ""
        }
    }
}
