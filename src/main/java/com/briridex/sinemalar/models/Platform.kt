/*
 * Plain serializable holder for a platform's id, names, image and series.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

class Platform : Serializable {
    var id = 0
    var name: String = ""

    var staticName: String = ""
    var appImage: String = ""
    var series: ArrayList<Series?> = ArrayList()
}
