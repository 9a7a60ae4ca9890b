/*
 * Plain holder for a filter option's title, id and type string.
 */
package com.briridex.sinemalar.pages.platforms

class FilterViewModel(var title: String, var id: Int, var filterType: String)
