/*
 * A serializable genre: id, name, and an optional value that stays null until set.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

open class Genre : Serializable {
    var id: Int = 0
    var name: String = ""
    var value: String? = null
}
