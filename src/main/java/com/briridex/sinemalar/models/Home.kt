/*
 * Gathers the home-screen sections into one open model: featured movies, theaters, upcoming,
 * trailers, people, lists, critics, news and platforms. Every list starts empty; only globalNotice
 * may be null.
 */
package com.briridex.sinemalar.models

import com.briridex.sinemalar.pages.critics.Critic
import com.briridex.sinemalar.pages.news.models.News

open class Home {
    var featured: ArrayList<Movie> = ArrayList()
    /**
     * Nested lists: each inner list is one group of movies, as is upcoming.
     */
    var ontheaters: ArrayList<ArrayList<Movie>> = ArrayList()
    var upcoming: ArrayList<ArrayList<Movie>> = ArrayList()
    var trailers: ArrayList<Trailer> = ArrayList()
    var bornToday: ArrayList<Person> = ArrayList()
    var popularArtists: ArrayList<Person> = ArrayList()
    var recentLists: ArrayList<List> = ArrayList()
    var recentCrticis: ArrayList<Critic> = ArrayList()
    var news: ArrayList<News> = ArrayList()
    var platforms = ArrayList<Platform>()
    var globalNotice: String? = null
}
