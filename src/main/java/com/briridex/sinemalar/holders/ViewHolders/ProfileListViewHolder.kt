/*
 * Shows one of a user's lists as "title - (count)" and opens a detail screen when the row is
 * tapped. The tap is routed by comparing the list title with the localized favorite-theaters
 * title. A matching title opens FavoritesTheatersDetailActivity with only the user id; any other
 * title opens ListDetailActivity with the title, user id and list id.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutProfileListBinding
import com.briridex.sinemalar.managers.FontManager
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.pages.profile.ListDetailActivity
import com.briridex.sinemalar.pages.theaters.FavoritesTheatersDetailActivity

class ProfileListViewHolder(private val binding : LayoutProfileListBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The font is set once at construction, since it does not depend on the bound list.
        binding.textViewListTitle.typeface = FontManager.getInterFont(FontManager.TypeFaceType.REGULAR)
    }

    fun bind(list: ListModel, activity: Activity) {
        // For a list titled "Watchlist" with itemCount 4, this shows "Watchlist - (4)".
        binding.textViewListTitle.text = list.title + " - (" + list.itemCount + ")"

        itemView.setOnClickListener {

            // The comparison is an exact string match against the resource in the current locale,
            // so only a list whose title equals that text takes the favorite-theaters path.
            if (list.title != itemView.resources.getString(R.string.txt_title_favorite_theaters)) {
                startListDetailActivity(list.title,list.userId, list.id, activity)
            }else{
                val intent = Intent(itemView.context, FavoritesTheatersDetailActivity::class.java)
                intent.putExtra("userId", list.userId)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The intent is built from the item view's context but started through the passed Activity.
     * The extras go under the keys "listTitle", "userId" and "listId".
     */
    private fun startListDetailActivity(listTitle: String, userId: Int, listId: Int, activity: Activity) {

        val intent = Intent(itemView.context, ListDetailActivity::class.java)
        intent.putExtra("listTitle", listTitle)
        intent.putExtra("userId", userId)
        intent.putExtra("listId", listId)
        activity.startActivity(intent)
    }
}
