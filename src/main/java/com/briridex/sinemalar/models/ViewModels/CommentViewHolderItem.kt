/*
 * Flattens one Comment and its user into plain fields for a comment row, and keeps the listener
 * for that row's actions.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.CommentClickActionsInterface
import com.briridex.sinemalar.models.Comment

class CommentViewHolderItem(commentViewHolderItem: Comment,listener: CommentClickActionsInterface) {
    var id: Int = -1
    var movieId: String = ""
    var isVoted: String = ""
    var userAvatar: String = ""
    var userName: String = ""
    var userId: Int = -1
    var commentDate: String = ""
    var commentText: String = ""
    var commentVoteUpCount: Int = -1
    var commentVoteDownCount: Int = -1
    var level: String = ""
    var isSpoiler: Boolean
    var listener:CommentClickActionsInterface?


    init {
        this.id = commentViewHolderItem.id
        this.movieId = commentViewHolderItem.movieId!!
        // Each `!!` in this block means a Comment lacking movieId, user, avatar, username, date,
        // level or spoiler flag throws NullPointerException when the item is built.
        this.userAvatar = commentViewHolderItem.user!!.avatar!!
        // isVoted stores whatever string getVotedInfo returns; Comment decides its values.
        this.isVoted = commentViewHolderItem.getVotedInfo()
        this.userName = commentViewHolderItem.user!!.username!!
        this.userId = commentViewHolderItem.user!!.id
        this.commentDate = commentViewHolderItem.date!!
        this.level = commentViewHolderItem.user!!.level!!
        // Null, empty or whitespace-only text becomes an empty string, so "  " yields ""; any
        // other text is kept unchanged.
        this.commentText = if (commentViewHolderItem.comment.isNullOrBlank()) ""
        else  commentViewHolderItem.comment!!
        this.commentVoteUpCount = commentViewHolderItem.voteUp
        this.commentVoteDownCount = commentViewHolderItem.voteDown
        this.isSpoiler = commentViewHolderItem.spoiler!!

        this.listener = listener

    }
}
