/*
 * Callback the Cinepedia adapter calls when scrolling nears the list's end.
 */
package com.briridex.sinemalar.pages.platforms

interface ContentLoadMoreListener {
    fun loadMoreContent()
}
