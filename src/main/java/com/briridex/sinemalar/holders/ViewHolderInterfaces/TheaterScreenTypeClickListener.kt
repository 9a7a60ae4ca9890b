/*
 * Callback for a chosen theater screen type (nullable) and its position.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface TheaterScreenTypeClickListener {
    fun onTheaterScreenTypeClicked(type: String?, position: Int)
}
