/*
 * Holds a user's profile data, such as avatar, favorites, lists and counts, plus two optional
 * click listeners from the profile pages, so a view bound to a User can reach the handler set on
 * it.
 */
package com.briridex.sinemalar.models

import com.briridex.sinemalar.pages.otherUsersProfile.OtherProfileFriendActionButtonClickedListener
import com.briridex.sinemalar.pages.profile.ProfileSettingsButtonClickListener

class User {
    var avatar : String = ""
    var favorites = Favorites()
    var id : Int = 0
    var level : String = ""
    var lists  = arrayListOf<ListModel>()
    var premium : Boolean = false
    var relation : Int = 0
    var subscriptions : Int = 0
    var watchList : Int = 0
    var username : String = ""

    var settingsButtonClickListener: ProfileSettingsButtonClickListener? = null
    var otherProfileFriendActionListener: OtherProfileFriendActionButtonClickedListener? = null
}
