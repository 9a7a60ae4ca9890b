/*
 * Holds a news item's title, preformatted date and body text; each defaults to an empty string
 * when omitted.
 */
package com.briridex.sinemalar.models.ViewModels

class NewsDetailContentViewModel(newsTitle:String = "", newsDateFormatted:String = "", newsContent:String = "") {
    var newsTitle:String = ""
    var newsDateFormatted:String = ""
    var newsContent: String = ""

    init {
        this.newsTitle = newsTitle
        this.newsDateFormatted = newsDateFormatted
        this.newsContent = newsContent
    }
}
