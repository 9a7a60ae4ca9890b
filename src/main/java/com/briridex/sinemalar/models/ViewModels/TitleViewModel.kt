/*
 * Holds a title, a button title and the listener for one title row; position starts at -1 and is
 * not set here.
 */
package com.briridex.sinemalar.models.ViewModels

import com.briridex.sinemalar.holders.ViewHolderInterfaces.TitleViewInterface

class TitleViewModel(var title: String, var buttonTitle: String, listener: TitleViewInterface) {

    var position = -1

    var listener: TitleViewInterface? = listener
}
