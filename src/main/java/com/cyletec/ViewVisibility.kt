@file:JvmName("ViewVisibility")

package com.cyletec

import android.view.View

/**
 * Stand-in written from its callers: shows or hides a view with a short fade.
 */
fun View.animateVisibility(show: Boolean, duration: Long = 200L, goneWhenHidden: Boolean = true) {
    val target = if (show) View.VISIBLE else if (goneWhenHidden) View.GONE else View.INVISIBLE
    animate().cancel()
    if (visibility == target) {
        if (show) animate().alpha(1f).setDuration(duration)
        return
    }
    if (show) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration)
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = target
            alpha = 1f
        }
    }
}

/** Java callers' form: [defaults] bit 2 keeps the default duration, bit 4 the default goneWhenHidden. */
fun animateVisibility(view: View, show: Boolean, duration: Long, goneWhenHidden: Boolean, defaults: Int) {
    view.animateVisibility(
        show,
        if (defaults and 2 != 0) 200L else duration,
        if (defaults and 4 != 0) true else goneWhenHidden
    )
}
