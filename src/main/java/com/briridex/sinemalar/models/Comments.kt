/*
 * Groups the popular comments, read by Gson from the key popular_comments, with the ordinary
 * comment list.
 */
package com.briridex.sinemalar.models

import com.google.gson.annotations.SerializedName

class Comments {
    @SerializedName("popular_comments")
    var popularComments: ArrayList<Comment>? = ArrayList()
    var comments: ArrayList<Comment>? = ArrayList()
}
