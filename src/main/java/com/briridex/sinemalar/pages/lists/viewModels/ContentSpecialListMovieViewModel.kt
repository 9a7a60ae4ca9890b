/*
 * Holds mutable data for a movie in a special list, together with the listener for its action
 * clicks.
 */
package com.briridex.sinemalar.pages.lists.viewModels

import com.briridex.sinemalar.pages.lists.SpecialListActionClickListener

class ContentSpecialListMovieViewModel (
    var title: String,
    var movieId: Int,
    var produceYear: Int,
    var description: String,
    var poster: String,
    var itemImage: String,
    var actionsClickListener: SpecialListActionClickListener
)
