/*
 * Serializable wrapper around a single Filters object, which starts non-null and empty.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

class Filter : Serializable {
    var filters: Filters = Filters()
}
