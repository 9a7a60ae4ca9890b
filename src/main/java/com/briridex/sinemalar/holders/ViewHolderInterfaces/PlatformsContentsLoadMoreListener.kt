/*
 * Callback asking the listener to load more platform contents.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface PlatformsContentsLoadMoreListener {
    fun loadMoreContents()
}
