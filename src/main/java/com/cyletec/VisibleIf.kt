package com.cyletec

import android.view.View

/**
 * Stand-in written from its callers: shows the view while [condition] holds and hides it
 * (GONE) otherwise, as core-ktx's isVisible does.
 */
inline fun View.visibleIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}
