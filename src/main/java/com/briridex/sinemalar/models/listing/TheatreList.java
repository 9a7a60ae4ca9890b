/*
 * Names a list type for TheatreSearch objects, inheriting all list behavior from ArrayList.
 */
package com.briridex.sinemalar.models.listing;

import com.briridex.sinemalar.models.TheatreSearch;

import java.util.ArrayList;

public class TheatreList extends ArrayList<TheatreSearch> {
}
