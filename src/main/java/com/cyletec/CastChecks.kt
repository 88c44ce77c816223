package com.cyletec

/**
 * Written from its caller (ErrorView): the failure of a cast to a type the value does not have.
 */
object CastChecks {
    @JvmStatic
    fun fail(): Nothing = throw ClassCastException()
}
