/*
 * Wraps the listener ProfileTabsViewHolder calls when a tab is tapped.
 */
package com.briridex.sinemalar.pages.profile.viewModels

import com.briridex.sinemalar.pages.profile.listeners.ProfileTabsClickListener

class ProfileTabsViewModel(var profileTabsClickListener: ProfileTabsClickListener)
