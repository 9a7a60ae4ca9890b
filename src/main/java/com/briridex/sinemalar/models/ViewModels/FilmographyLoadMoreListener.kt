/*
 * Single-method callback that an implementer supplies to react to a load-more request.
 */
package com.briridex.sinemalar.models.ViewModels

interface FilmographyLoadMoreListener {
    fun onLoadMore()
}
