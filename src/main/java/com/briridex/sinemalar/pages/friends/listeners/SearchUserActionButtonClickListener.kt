/*
 * Callback for a search row's friend button, carrying relation, user id and row position.
 */
package com.briridex.sinemalar.pages.friends.listeners

import com.briridex.sinemalar.pages.otherUsersProfile.RelationType

interface SearchUserActionButtonClickListener {


    fun friendActionButtonClicked(userRelation: RelationType, buddyId: Int, position: Int)

}
