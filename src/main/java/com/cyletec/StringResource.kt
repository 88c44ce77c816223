package com.cyletec

import androidx.annotation.StringRes

/**
 * Stand-in written from its callers: a label given as a string resource id, resolved where it is
 * shown.
 */
data class StringResource(@StringRes val resId: Int)
