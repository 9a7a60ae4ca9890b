/*
 * Fills one row of a list's detail view from a ListItemModel with its title, original name, a cast
 * or movie line and a rounded poster. The edit control is shown only when the list belongs to the
 * signed-in user.
 */
package com.briridex.sinemalar.pages.profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemListDetail2Binding
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.ListItemModel
import com.briridex.sinemalar.utils.extensions.loadImageRounded

class ListDetailItemViewHolder(val binding: ItemListDetail2Binding) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bindListItems(list: ListItemModel, activity: Activity) {
        with(binding) {
            // Reset to visible first because holders are recycled, and a row bound earlier for
            // another user's item may have left this set to GONE.
            editItem.visibility = View.VISIBLE
            movieName.text = list.title
            originalName.text = list.orgName
            textViewActors.text = list.getActorsList()
            if (list.userId != UserManager.instance.userId) {
                editItem.visibility = View.GONE
            }
            // When the actors text is empty, the same text view shows the movies list instead.
            if (list.getActorsList().isEmpty()) {
                textViewActors.text = list.getMoviesList()
            }
            imageViewPoster.loadImageRounded(list.imageURL, 4f)
        }
    }

}
