/*
 * Groups the movies and artists a user subscribes to, each starting empty.
 */
package com.briridex.sinemalar.models

import java.util.ArrayList

class UserSubscriptions {
    var movies : ArrayList<Movie> = arrayListOf()
    var artists : ArrayList<Person> = arrayListOf()
}
