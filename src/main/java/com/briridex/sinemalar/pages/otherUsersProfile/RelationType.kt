/*
 * Maps integer relation codes to named relation states; from decodes a code and turns unknown
 * values into UNDEFINED.
 */
package com.briridex.sinemalar.pages.otherUsersProfile

import java.util.NoSuchElementException

enum class RelationType(val type: Int) {
    NOTFRIENDS(0), FRIENDS(1), SENTFRIENDREQUEST(2),GETFRIENDREQUEST(3),BLOCKEDUSER(4), BLOCKEDBYUSER(5),UNDEFINED(6);

    companion object {
        /**
         * It finds the first entry whose code matches: from(2) gives SENTFRIENDREQUEST, from(9)
         * matches nothing and gives UNDEFINED.
         */
        infix fun from(findValue: Int): RelationType = try { values().first { it.type == findValue } } catch (e: NoSuchElementException) { UNDEFINED }
    }
}
