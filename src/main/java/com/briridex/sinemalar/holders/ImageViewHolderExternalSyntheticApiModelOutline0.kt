/*
 * Wraps the NotificationChannel constructor as a static helper, next to a static method that does
 * nothing.
 */
package com.briridex.sinemalar.holders

import android.app.NotificationChannel

object ImageViewHolderExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    // Intentionally does nothing.
    @JvmStatic
    fun noOp() {}
}
