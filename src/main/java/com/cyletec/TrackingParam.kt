package com.cyletec

/**
 * One property of an analytics event: its key and its value (a String, a number or a Boolean).
 * Two params are equal when key and value are, so a set of params keeps one of each.
 */
data class TrackingParam(
    @JvmField val key: String,
    @JvmField val value: Any?,
) {
    /** The value-first form used for the minutes to departure. */
    constructor(value: Long, key: String) : this(key, value as Any?)
}
