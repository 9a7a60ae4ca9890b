/*
 * A single-method callback that passes a nullable type string and its tab position.
 */
package com.briridex.sinemalar.models.interfaces

interface SeancesScreeningTypeTabClickListener {
    fun screeningTypeClicked(type: String?, position: Int)
}
