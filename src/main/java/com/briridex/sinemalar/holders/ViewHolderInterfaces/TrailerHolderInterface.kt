/*
 * Callback for a tapped trailer, passing its item.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.models.ViewModels.TrailerViewHolderItem

interface TrailerHolderInterface {
    fun trailerClicked(trailer: TrailerViewHolderItem)
}
