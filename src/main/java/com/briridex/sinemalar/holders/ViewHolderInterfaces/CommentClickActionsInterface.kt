/*
 * Callback for a comment tap, with the view, text count, view id and position (default 0).
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import android.view.View
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem

interface CommentClickActionsInterface {

    fun commentClicked(view: View, comment: CommentViewHolderItem, textCount: String, viewId: Int, position: Int = 0)
}
