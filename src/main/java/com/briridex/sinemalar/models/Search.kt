/*
 * Groups search results by kind; series entries reuse Movie, and every list starts empty.
 */
package com.briridex.sinemalar.models

open class Search {
    var actors: ArrayList<Person> = ArrayList()

    var series: ArrayList<Movie> = ArrayList()
    var movies: ArrayList<Movie> = ArrayList()
    var theatres: ArrayList<TheatreSearch> = ArrayList()
}
