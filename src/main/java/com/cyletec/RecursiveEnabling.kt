package com.cyletec

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in written from its callers (payment method rows): enables or disables a row together
 * with every view inside it.
 */
fun View.setEnabledRecursively(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index).setEnabledRecursively(enabled)
        }
    }
}
