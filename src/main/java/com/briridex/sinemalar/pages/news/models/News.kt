/*
 * Serializable news model filled by Gson, where add_date maps to addDate; previousNews nests more
 * News items, and images holds the content images.
 */
package com.briridex.sinemalar.pages.news.models

import com.google.gson.annotations.SerializedName
import com.briridex.sinemalar.models.Video
import java.io.Serializable

open class News : Serializable {
    var id: Int = 0
    var video: Video? = null
    var title: String = ""
    var content: String = ""
    var image: String = ""
    @SerializedName("add_date")
    var addDate: String? = ""
    var ago: String = ""
    var url: String = ""
    var previousNews: ArrayList<News> = ArrayList()
    var images: ArrayList<NewsDetailContentImage> = ArrayList()
}
