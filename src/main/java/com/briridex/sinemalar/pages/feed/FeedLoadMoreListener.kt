/*
 * Declares one no-argument callback, onLoadMore, for implementers.
 */
package com.briridex.sinemalar.pages.feed

public interface FeedLoadMoreListener {
    fun onLoadMore()
}
