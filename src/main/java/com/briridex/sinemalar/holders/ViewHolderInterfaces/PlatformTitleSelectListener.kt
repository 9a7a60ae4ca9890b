/*
 * Callback for selecting a platform by its title.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface PlatformTitleSelectListener {
    fun platformClicked(title:String)
}
