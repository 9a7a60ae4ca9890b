/*
 * Holds one rating value, kept as a string rather than a number.
 */
package com.briridex.sinemalar.models

class Rate {
    var rating: String = ""
}
