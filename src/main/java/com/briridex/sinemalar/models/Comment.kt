/*
 * Holds one comment with its vote counts and the current user's vote, which userVoted stores as
 * "up" or "down". getVoteInfo turns that string into the isLiked/isDisliked flags.
 */
package com.briridex.sinemalar.models

class Comment {

    var id: Int = 0
    var voteUp: Int = 0
    var voteDown: Int = 0
    var timestamp: Int = 0
    var approved: Boolean = false
    var userVoted: String? = ""
    var comment: String? = ""
    var spoiler: Boolean? = false
    var user: Person? = Person()
    var isLiked: Boolean = false
    var isDisliked: Boolean = false
    var date: String? = ""
    var movieId: String? = ""
    var artistId: String? = ""
    var theaterId: String? = ""

    /**
     * Returns "false" for null or any value other than "up" or "down".
     */
    fun getVotedInfo(): String{
        return if(userVoted.equals("up")){
            "up"
        }else if (userVoted.equals("down")){
            "down"
        }else{
            "false"
        }
    }

    /**
     * Sets at most one flag to true and never resets either, so other values leave both flags as
     * they were.
     */
    fun getVoteInfo(){
        when(userVoted){
            "down" -> {
                isDisliked = true
            }
            "up" -> {
                isLiked = true
            }
        }
    }
}
