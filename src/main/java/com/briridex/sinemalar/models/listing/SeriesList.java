/*
 * Names a list type for Series objects; all list behavior comes unchanged from ArrayList.
 */
package com.briridex.sinemalar.models.listing;

import com.briridex.sinemalar.models.Series;

import java.util.ArrayList;

public class SeriesList extends ArrayList<Series> {
}
