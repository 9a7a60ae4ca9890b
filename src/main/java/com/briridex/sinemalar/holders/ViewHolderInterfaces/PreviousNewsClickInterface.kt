/*
 * Callback for a tapped previous news entry, given its id.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface PreviousNewsClickInterface {
    fun previousNewsClicked(newsId: Int)
}
