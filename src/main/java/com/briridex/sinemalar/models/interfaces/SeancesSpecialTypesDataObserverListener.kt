/*
 * A single-method callback that hands implementers an untyped ArrayList of filtered theaters.
 */
package com.briridex.sinemalar.models.interfaces

interface SeancesSpecialTypesDataObserverListener {
    fun onDataChanged(filteredTheaters: ArrayList<Any>)
}
