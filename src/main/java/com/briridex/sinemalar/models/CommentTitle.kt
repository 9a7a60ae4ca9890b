package com.briridex.sinemalar.models

/**
 * The comments header row: its title and the "make a comment" action text.
 */
class CommentTitle {
    var title: String? = null
    var makeComment: String? = null
}
