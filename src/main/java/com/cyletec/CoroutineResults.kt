@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec

/**
 * Stand-in written from its callers (decompiled coroutine state machines): kotlin's
 * Result.throwOnFailure as a plain call, for a boxed Result or the raw failure value it holds.
 */
object CoroutineResults {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) {
            result.throwOnFailure()
        } else if (result is Result.Failure) {
            throw result.exception
        }
    }
}
