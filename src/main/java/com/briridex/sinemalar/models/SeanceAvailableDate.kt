/*
 * Pairs a raw value with its display text; both default to empty.
 */
package com.briridex.sinemalar.models

class SeanceAvailableDate {
    var value: String = ""
    var text: String = ""
}
