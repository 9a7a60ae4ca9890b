/*
 * Holds a video item's mutable string fields, each defaulting to an empty string.
 */
package com.briridex.sinemalar.pages.lists.viewModels

class ContentSpecialListVideoItemViewModel(
    var title: String = "",
    var mp4File: String = "",
    var description: String = ""
)
