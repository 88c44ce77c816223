package com.cyletec

/**
 * Stand-in written from its callers (TabHostFragment.pendingTab): a navigation kept until the
 * host can show it, the fragment to show and the tag to show it under.
 */
class PendingNavigation<T>(
    @JvmField val payload: T,
    @JvmField val tag: Any?,
)
