/*
 * Wraps a nullable screening type string as given, with no mapping.
 */
package com.briridex.sinemalar.models.ViewModels

class ScreeningTypeViewModel(screeningType: String?) {

    var screeningType: String? = ""

    init {
        this.screeningType = screeningType
    }


}
