/*
 * Maps the integer codes 0, 1 and 2 to named friend request states.
 */
package com.briridex.sinemalar.pages.friends

import java.util.NoSuchElementException

enum class FriendRequestStatus(val status: Int) {
    APPROVED(0),
    DELETED(1),
    NONE(2);

    companion object {
        // Unknown status values fall back to NONE
        fun from(findValue: Int): FriendRequestStatus =
            try {
                // first throws when nothing matches, so from(5) is caught and yields NONE.
                values().first { it.status == findValue }
            } catch (e: NoSuchElementException) {
                NONE
            }
    }
}
