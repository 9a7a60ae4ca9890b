/*
 * Named List, so inside this package it shadows kotlin.collections.List.
 */
package com.briridex.sinemalar.models

import java.io.Serializable

class List : Serializable {
    var id: Int = 0
    var title: String = ""
    var description: String = ""
    var image: String = ""
    var ago: String = ""
}
