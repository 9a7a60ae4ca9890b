/*
 * Three boolean flags attached to a showtime, each defaulting to false.
 */
package com.briridex.sinemalar.models

class SeancesExtra {
    var vip: Boolean = false
    var tempur: Boolean = false
    var goldClass: Boolean = false
}
