/*
 * Callback for a movie detail action tap, with its id and item. The layout binding is optional and
 * defaults to null.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.databinding.LayoutItemMovieDetailActionsBinding
import com.briridex.sinemalar.pages.movieDetail.viewModels.MovieDetailActionsItem

interface MovieDetailActionsInterface {
    fun movieDetailActionsClicked(id: Int, movie: MovieDetailActionsItem, binding: LayoutItemMovieDetailActionsBinding? = null)
}
