package com.briridex.sinemalar.models;

import java.io.Serializable;

/**
 * A city of the theatre and showtime lists. Java getters and setters, so callers may use either
 * property or accessor syntax.
 */
public class City implements Serializable {
    private int id;
    private String name;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
