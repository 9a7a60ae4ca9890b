/*
 * A single-method callback that hands its implementer a ticket URL string.
 */
package com.briridex.sinemalar.models.interfaces

interface BuyTicketClickListener {
    fun buyTicketClicked(ticketUrl: String)
}
