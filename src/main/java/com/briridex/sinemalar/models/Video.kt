/*
 * Holds a video's title, quality options and thumbnail, which defaults to empty.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

class Video : Serializable {
    var source: QualityOptions? = null
    var title: String? = null
    var thumbnail: String = ""

}
