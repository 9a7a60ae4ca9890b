/*
 * Holds the image string for the critic page's image row.
 */
package com.briridex.sinemalar.pages.critics

class CriticDetailImageViewModel(var image: String = "")
