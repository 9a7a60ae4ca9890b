/*
 * Callback that ProfileFragment implements to receive settings-button clicks from the profile.
 */
package com.briridex.sinemalar.pages.profile

interface ProfileSettingsButtonClickListener {
    fun settingsButtonClicked()
}
