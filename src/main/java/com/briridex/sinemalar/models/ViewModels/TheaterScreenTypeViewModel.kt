/*
 * Turns a screen-type code into a label: "IM" becomes "IMAX", "standard" becomes "Standart",
 * anything else, including null, is kept.
 */
package com.briridex.sinemalar.models.ViewModels

class TheaterScreenTypeViewModel(theaterScreenType: String?) {

    var theaterScreenType: String? = ""
    init {
        this.theaterScreenType = theaterScreenType

        if (theaterScreenType == "IM")
            this.theaterScreenType = "IMAX"
        else if (this.theaterScreenType == "standard")
            this.theaterScreenType = "Standart"

    }
}
