/*
 * Shows a list entry (a movie or an artist) with its title, original name, a secondary text line
 * and a rounded poster. bind is used where entries can be edited: it also wires the edit button to
 * a caller-supplied listener. bindUserProfileList shows the same content and navigation without
 * touching the edit button. In both, tapping the row opens the movie or artist detail screen,
 * picked from the item type and passed the content id.
 */
package com.briridex.sinemalar.holders

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.ItemListDetailBinding
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class ListDetailHolder(private val binding: ItemListDetailBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Called when the edit button is tapped, with the item and the holder's adapter position at
     * that moment.
     */
    interface EditItemClickedListener {
        fun onEditItemClicked(listItem: ListItemModel, position: Int)
    }

    val imageViewPoster: ImageView = itemView.findViewById(R.id.imageViewPoster)
    private val textViewName: TextView = itemView.findViewById(R.id.movieName)
    private val textViewOriginalName: TextView = itemView.findViewById(R.id.originalName)
    private val textViewActors: TextView = itemView.findViewById(R.id.textViewActors)

    fun bind(
        model: ListItemModel,
        position: Int,
        editItemClickedListener: EditItemClickedListener
    ) {
        textViewName.text = model.title
        textViewOriginalName.text = model.orgName
        textViewActors.text = model.actorsList
        // When actorsList is an empty string, the movies list text is shown in its place.
        if (model.actorsList.isEmpty()) {
            textViewActors.text = model.moviesList
        }
        imageViewPoster.loadImageRounded(model.imageURL, 4F)
        binding.editItem.setOnClickListener {
            // Passes adapterPosition as read when the click happens rather than the position given
            // to bind, so it follows moves made since binding. It is -1 (NO_POSITION) once the
            // holder is no longer tied to adapter data.
            editItemClickedListener.onEditItemClicked(model, adapterPosition)
        }
        itemView.setOnClickListener {
            // Item types other than MOVIE and ARTIST make the row tap do nothing. Both detail
            // screens take the content id under the "id" key.
            if (model.type == ListItemModel.ListItemType.MOVIE) {
                val intent = Intent(itemView.context, MovieDetailActivity::class.java)
                intent.putExtra("id", model.contentId)
                itemView.context.startActivity(intent)
            }
            else if (model.type == ListItemModel.ListItemType.ARTIST) {
                val intent = Intent(itemView.context, ArtistDetailActivity::class.java)
                intent.putExtra("id", model.contentId)
                itemView.context.startActivity(intent)
            }
        }
    }

    /**
     * Sets no listener on editItem, so any handler left from an earlier bind of this holder stays
     * in place.
     */
    fun bindUserProfileList(model: ListItemModel) {
        textViewName.text = model.title
        textViewOriginalName.text = model.orgName
        textViewActors.text = model.actorsList
        if (model.actorsList.isEmpty()) {
            textViewActors.text = model.moviesList
        }
        itemView.setOnClickListener {
            if (model.type == ListItemModel.ListItemType.MOVIE) {
                val intent = Intent(itemView.context, MovieDetailActivity::class.java)
                intent.putExtra("id", model.contentId)
                itemView.context.startActivity(intent)
            }
            else if (model.type == ListItemModel.ListItemType.ARTIST) {
                val intent = Intent(itemView.context, ArtistDetailActivity::class.java)
                intent.putExtra("id", model.contentId)
                itemView.context.startActivity(intent)
            }
        }
        imageViewPoster.loadImageRounded(model.imageURL, 4F)
    }
}
