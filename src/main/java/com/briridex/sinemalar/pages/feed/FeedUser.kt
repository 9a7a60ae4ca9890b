package com.briridex.sinemalar.pages.feed

import com.google.gson.internal.LinkedTreeMap

/**
 * Holds a feed user's fields. The no-argument constructor keeps 0 and empty strings, while the map
 * constructor throws on any missing or mistyped key.
 */
class FeedUser() {
    var id = 0
    var username = ""
    var avatar = ""
    var level = ""

    constructor(data: LinkedTreeMap<String, Any>): this() {
        // Gson stores numbers as Double, so the id is cast and then truncated to Int.
        this.id = (data["id"] as Double).toInt()
        this.username = data["username"] as String
        this.avatar = data["avatar"] as String
        this.level = data["level"] as String
    }
}
