package com.cyletec

/**
 * The tab a connection detail opens on: the connection detail or the journey companion.
 */
enum class DetailItemType {
    DETAIL,
    COMPANION,
    ;

    /** The tab's page position: the constants are declared in tab order. */
    val position: Int
        get() = ordinal

    /** The tab's name in the tracking data (page_chapter2), as the app's tracking pages name the two tabs. */
    val atiName: String
        get() = if (this == DETAIL) "Verbindungsdetails" else "Reisebegleiter"

    /** The other tab, the one the toggle switches to. */
    val opposite: DetailItemType
        get() = if (this == DETAIL) COMPANION else DETAIL
}
