/*
 * Serializable holder for one content list's fields, its mixed items and an optional video.
 */
package com.briridex.sinemalar.pages.lists

import com.briridex.sinemalar.models.Video
import java.io.Serializable

class ContentList : Serializable {
    var id: Int = 0
    var title: String = ""
    var description: String = ""
    var image: String = ""
    var ago: String = ""
    /**
     * Serializing only succeeds if every element here is itself serializable.
     */
    var items: ArrayList<Any> = ArrayList()
    var type = 0
    var video: Video? = null
    val url = ""
}
