package com.cyletec

/**
 * Marks a branch that cannot be reached.
 */
object UnreachableCode {

    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("Unreachable code reached")
}
