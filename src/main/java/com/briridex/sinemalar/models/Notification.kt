package com.briridex.sinemalar.models

import java.io.Serializable

/**
 * A notification of the device's feed; type picks the screen that contentId opens.
 */
open class Notification : Serializable {
    var contentId: Int = 0
    var type: String? = null
    var text: String? = null
    var dateFormatted: String? = null
}
