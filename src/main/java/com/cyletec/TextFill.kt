package com.cyletec

/**
 * Stand-in written from its callers: the placeholder text shown while a view's real text loads.
 */
object TextFill {
    @JvmStatic
    fun repeat(count: Int, text: String): String = text.repeat(count)
}
