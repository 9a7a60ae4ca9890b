/*
 * Snapshot of a News item's id, title, ago text and image; init always overwrites the -1 default
 * id.
 */
package com.briridex.sinemalar.pages.news.models

class NewsViewHolderItem(news: News) {
    var id: Int = -1
    var title: String = ""
    var dateAgo: String = ""
    var newsImage: String = ""

    init {
        id = news.id
        title = news.title
        dateAgo = news.ago
        newsImage = news.image
    }
}
