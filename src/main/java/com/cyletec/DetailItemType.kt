package com.cyletec

/**
 * The tab a connection detail opens on: the connection detail or the journey companion.
 */
enum class DetailItemType {
    DETAIL,
    COMPANION,
}
