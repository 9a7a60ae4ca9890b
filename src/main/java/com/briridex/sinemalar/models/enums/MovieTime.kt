/*
 * Maps a raw string to a MovieTime entry, returning NONE when the string is null or unknown.
 */
package com.briridex.sinemalar.models.enums

enum class MovieTime(val raw: String) {
    NONE("not-specified"),
    FUTURE("future"),
    PAST("past"),
    NOW("now");

    companion object {
        fun fromRawValue(raw: String?): MovieTime {
            return entries.associateBy { it.raw }[raw] ?: NONE
        }
    }
}
