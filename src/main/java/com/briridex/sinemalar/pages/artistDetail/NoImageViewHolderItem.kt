/*
 * Carries id, name and job keys; type is not stored.
 */
package com.briridex.sinemalar.pages.artistDetail

class NoImageViewHolderItem(
        var id: Int,
        type: String,
        var name: String,
        var artistJobs: ArrayList<String> = ArrayList<String>())
