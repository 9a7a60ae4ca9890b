/*
 * Copies a Theatre's address, phone and feature flags into plain mutable fields once, in init, for
 * TheatreDetailedInfoViewHolder.bind to read.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.models.Theatre

class TheatreDetailedInfoViewModel (theatre: Theatre) {

    var theatreAdress: String = ""

    var theatrePhone: String? = ""

    var reservation: Boolean = false


    var phoneSale: Boolean = false

    var dolby: Boolean = false

    var reald3d: Boolean = false

    var airCondition: Boolean = false

    var cafe: Boolean = false

    var parking: Boolean = false


    init {
        // A null or blank address becomes "", so the !! runs only after the null check and
        // theatreAdress is never null.
        theatreAdress = if (theatre.address.isNullOrBlank()) "" else theatre.address!!
        theatrePhone = if (theatre.phone.isNullOrBlank()) "" else theatre.phone
        reservation = theatre.reservation
        // phoneSale takes the same value as reservation.
        phoneSale = theatre.reservation
        dolby = theatre.dolbyDigital
        reald3d = theatre.reald3d
        airCondition = theatre.airConditioner
        cafe = theatre.cafe
        parking = theatre.parking
    }
}
