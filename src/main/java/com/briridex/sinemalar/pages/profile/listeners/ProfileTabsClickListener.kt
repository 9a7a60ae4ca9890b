/*
 * Callbacks fired when the profile's feed or lists tab is tapped.
 */
package com.briridex.sinemalar.pages.profile.listeners

interface ProfileTabsClickListener {
    fun feedTabClicked()

    fun listsTabClicked()

}
