/*
 * Abstract base whose onResourceReady does nothing and cannot be overridden.
 */
package com.Synovel.Utils.Helpers.ExpandableRecyclerView

abstract class GlideHelperListener {
    fun onResourceReady() {}
}
