/*
 * A single-method callback that carries a list position and a theatre id to its implementer.
 */
package com.briridex.sinemalar.models.interfaces

interface DeleteTheaterInterface {
    fun deleteTheaterItemListener(position: Int, theatreId: Int)
}
