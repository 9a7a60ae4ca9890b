/*
 * Names a list type for Movie objects; all list behavior comes unchanged from ArrayList.
 */
package com.briridex.sinemalar.models.listing;

import com.briridex.sinemalar.models.Movie;

import java.util.ArrayList;

public class MovieList extends ArrayList<Movie> {

}
