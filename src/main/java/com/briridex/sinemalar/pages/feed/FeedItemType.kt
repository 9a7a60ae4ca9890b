package com.briridex.sinemalar.pages.feed

import java.util.NoSuchElementException

enum class FeedItemType(val value: Int) {
    COMMENT(1), // 1 comment content, 2 movie, artist, theater, news
    ADDTOFAVORITES(2), // 1 addtofavorite content, 2 movie, artist, theater
    ADDTOWATCHLIST(3), // 1 addtowatchlist content, 2 movie
    ADDTOCUSTOMLIST(4), // 1 addtocustomlist content, 2 movie, artist, list
    ACCEPTFRIENDREQUEST(5), // 1 afr content, 2 buddy content
    NOTIFICATION(6), // 1 notification content
    FOLLOW(7), // followed movie or artist
    UNDEFINED(8); // default type

    companion object{
        /**
         * Unknown values map to UNDEFINED instead of throwing. Value 8 maps to UNDEFINED as well.
         */
        fun from(findValue: Int): FeedItemType = try { values().first { it.value == findValue } } catch (e: NoSuchElementException) { UNDEFINED }
    }
}
