/*
 * Callback for a tapped platform, given its name and position.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface PlatformsImageClickListener {
    fun platformItemClicked(platformName:String, position:Int)
}
