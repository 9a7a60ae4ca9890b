/*
 * Mutable data holder for one list: title, ids, type and count.
 */
package com.briridex.sinemalar.pages.profile.viewModels

class ProfileListViewModel(
    var title: String,
    var listId: Int,
    var listType: String,
    var userId: Int,
    var itemCount: Int
)
