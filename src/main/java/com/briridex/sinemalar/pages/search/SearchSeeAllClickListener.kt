/*
 * Reports which search section's "see all" was tapped, identified by its title.
 */
package com.briridex.sinemalar.pages.search

interface SearchSeeAllClickListener {
    fun seeAllClicked(title: String)
}
