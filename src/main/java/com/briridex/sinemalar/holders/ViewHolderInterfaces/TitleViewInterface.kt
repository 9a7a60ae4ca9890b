/*
 * Callback for the button of a title view, given its model.
 */
package com.briridex.sinemalar.holders.ViewHolderInterfaces

import com.briridex.sinemalar.models.ViewModels.TitleViewModel

interface TitleViewInterface {

   fun titleViewButtonClicked(titleViewModel: TitleViewModel)
}
