/*
 * Holds a single mutable title string, set from the constructor.
 */
package com.briridex.sinemalar.models.ViewModels

class PrivacySettingsViewModel(title: String) {
    var title: String

    init {
        this.title = title
    }
}
