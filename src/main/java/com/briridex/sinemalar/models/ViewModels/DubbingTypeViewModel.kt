/*
 * Maps a dubbing code to its display label: "o" becomes "Altyazılı", "TR" becomes "Dublaj", and
 * any other value passes through unchanged.
 */
package com.briridex.sinemalar.models.ViewModels

class DubbingTypeViewModel(dubbingType: String) {
    var dubbingType: String = ""
    init {
        this.dubbingType = dubbingType
        if (dubbingType == "o")
            this.dubbingType = "Altyazılı"
        else if (this.dubbingType == "TR")
            this.dubbingType = "Dublaj"
    }
}
