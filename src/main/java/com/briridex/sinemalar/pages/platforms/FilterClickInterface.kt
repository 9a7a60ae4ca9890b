/*
 * Callback for filter rows: option taps, and year entry, which does nothing by default.
 */
package com.briridex.sinemalar.pages.platforms

interface FilterClickInterface {
    fun filterClicked(filterType: String, id: Int,title:String)
    fun produceYearEntered(produceYear:Int,filter:String){

    }

}
