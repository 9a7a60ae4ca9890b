package net.lordevan.mobile.ads.data.models

/**
 * Represents a single ad unit with pre-parsed Amazon ad slot info.
 *
 * @property id The ad unit code/path.
 * @property amazonAdSlot Optional Amazon ad slot in format "width×height" (e.g., "320x50").
 * @property priority The ad unit's priority, i.e. its index in the list.
 */
data class EmpowerAdUnit(
    val id: String,
    val amazonAdSlot: String?,
    val priority: Int
)
