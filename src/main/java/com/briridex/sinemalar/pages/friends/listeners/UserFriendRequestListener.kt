/*
 * Callback reporting that a friend request for the given user changed to a new status.
 */
package com.briridex.sinemalar.pages.friends.listeners

import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.pages.friends.FriendRequestStatus

interface UserFriendRequestListener {


    fun friendRequestStatusChanged(status: FriendRequestStatus, user: User)

}
