/*
 * Callback through which a profile row reports a friend-button tap and its id.
 */
package com.briridex.sinemalar.pages.otherUsersProfile

interface OtherProfileFriendActionButtonClickedListener {
    fun friendActionButtonClicked(buddyId: Int)
}
