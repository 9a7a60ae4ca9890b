/*
 * A plain holder for one movie row parsed from the index JSON. Every field is set once in the
 * constructor and read through getters.
 */
package com.briridex.sinemalar;

public class Movie {
	private String id;
	private String name;
	private String orgName;
	private String type;
	private String director;
	private String image;
	private String rating;
	/**
	 * Holds the section heading for the first movie of a section and "false" otherwise; getHead
	 * returns it.
	 */
	private String where;
	
	public Movie(String id, String name, String orgName,String image,String rating,String type,String director,String where) {
		this.id=id;
		this.name=name;
		this.orgName=orgName;
		this.image=image;
		this.rating = rating;
		this.type=type;
		this.director=director;
		this.where=where;
	}
	
	public String getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getHead() {
		return where;
	}
	
	public String getOrgName() {
		return orgName;
	}
	
	public String getImage() {
		return image;
	}

	public String getRating() {
		return rating;
	}

	public String getType() {
		return type;
	}

	public String getDirector() {
		return director;
	}
}
