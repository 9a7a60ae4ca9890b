/*
 * Serializable holder of one image string, main, loaded and reported on tap.
 */
package com.briridex.sinemalar.pages.news.models

import java.io.Serializable

class NewsDetailContentImage(var main: String) : Serializable
