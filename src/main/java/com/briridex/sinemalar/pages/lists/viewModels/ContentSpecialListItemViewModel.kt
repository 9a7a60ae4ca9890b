/*
 * Holds mutable text and an image string, all defaulting to empty strings.
 */
package com.briridex.sinemalar.pages.lists.viewModels

class ContentSpecialListItemViewModel (
    var title: String = "",
    var image: String = "",
    var description: String = ""
)
