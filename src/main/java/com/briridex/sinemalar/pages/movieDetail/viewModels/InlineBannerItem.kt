/*
 * Carries only the zone id of an inline banner item.
 */
package com.briridex.sinemalar.pages.movieDetail.viewModels

data class InlineBannerItem(
    val zoneId: String
)
