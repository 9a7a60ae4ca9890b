/*
 * Holds one list's metadata, its untyped items and three nullable membership flags, with a nested
 * enum naming the list's kind.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName

class ListModel {
    /**
     * Gson reads this from the item_count key; the other fields use their Kotlin names as keys.
     */
    @SerializedName("item_count")
    var itemCount: Int = 0
    var itemType: ListItemModel.ListItemType? = null
    var type: ListType? = null
    var userId: Int = 0
    var id: Int = -1
    var title: String = ""
    var items: ArrayList<Any> = ArrayList()

    var isAddedToFavorites: Boolean? = false
    var isAddedToWatchlist: Boolean? = false
    var isAddedToUsersList: Boolean? = false

    enum class ListType {
        FAVORITES, WATCHLIST, LIST
    }
}
