/*
 * Callback for a chosen dubbing type (nullable) and its position.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface DubbingTypeClickListener {
    fun onDubbingTypeClicked(type:String?, position: Int)
}
