/*
 * Declares a Serializable callback that receives a seek position as a Long.
 */
package com.briridex.sinemalar.pages.lists.viewHolders

import java.io.Serializable

interface FragmentDataPassInterface :Serializable {

    fun passSeekTime(seekTo : Long)

}
