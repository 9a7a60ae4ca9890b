/*
 * The kinds of content the generator can hold, stored through Constants.setType.
 */
package com.briridex.content.generator.utils;

public enum ContentType {
    PHOTO, VIDEO, TEXT, GALLERY
}
