/*
 * Pairs the item_count value with items kept untyped as Any.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UserListsResponse {
    @SerializedName("item_count")
    var itemCount: Int = 0
    var items: ArrayList<Any> = arrayListOf()

}
