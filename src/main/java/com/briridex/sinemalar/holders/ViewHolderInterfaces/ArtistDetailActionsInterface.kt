/*
 * Callback for a tapped artist detail action, given its id and item.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActionsItem

interface ArtistDetailActionsInterface {

    fun artistDetailActionItemClicked(id: Int, artist: ArtistDetailActionsItem)
}
