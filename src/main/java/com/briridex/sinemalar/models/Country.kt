/*
 * A serializable country with a numeric id and a name, defaulting to 0 and an empty string.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

open class Country : Serializable {
    var id: Int = 0
    var name: String = ""
}
