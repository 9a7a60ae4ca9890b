/*
 * Callback for a tapped tab, with its position and title.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

interface TabClickListener {
    fun onTabClicked(position: Int, title: String)
}
