/*
 * Wraps an integer with suspending calls that test it for positivity, register and then always
 * throw, or deactivate.
 */
package com.cyletec

class FlowCheckCoroutine(val value: Int = 0) {
    suspend fun hasPositiveValue() = value > 0

    suspend fun registerAndFail() {
        SwisspassAuth.VARIANT_9.register()
        throw NullPointerException()
    }

    suspend fun deactivate() {
        SwissPassMobileManager.deactivate(null, "", true)
    }
}
