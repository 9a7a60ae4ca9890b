/*
 * Holds a search section title and a see-all flag that defaults to true.
 */
package com.briridex.sinemalar.pages.search.viewModels

class SearchTitleViewModel(var title: String,var isSeeAllActive: Boolean = true)
