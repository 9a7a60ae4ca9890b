/*
 * Wraps the theaters list of a response, starting as an empty list.
 */
package com.briridex.sinemalar.models

import java.util.ArrayList

open class TheatreResponse() {
    var theaters: ArrayList<Theatre> = arrayListOf()


}
