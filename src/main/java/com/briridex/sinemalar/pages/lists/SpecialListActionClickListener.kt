/*
 * Callback for a special-list action, identifying the clicked view and item.
 */
package com.briridex.sinemalar.pages.lists

interface SpecialListActionClickListener {

    fun listActionClicked(viewId: Int, itemId: Int)

}
