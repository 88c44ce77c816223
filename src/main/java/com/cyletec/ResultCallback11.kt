package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter

/**
 * Stand-in written from its callers: the listener AccessibilityFilterGroup keeps for a changed
 * accessibility filter (ExtendedSearchFragment passes it as a lambda).
 */
fun interface ResultCallback11 {
    fun onAccessibilityFilterChanged(filter: AccessibilityFilter)
}
