package com.cyletec

import kotlin.time.Duration

/**
 * A screen that refreshes its content once it has been shown for a while: the host hands it the
 * time elapsed since the last update and whether the refresh is forced.
 */
interface TitleHost {
    fun refreshIfStale(elapsed: Duration, force: Boolean) {}
}
