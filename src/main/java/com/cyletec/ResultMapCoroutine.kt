/*
 * Wraps a suspend step, next, and adapts its input and result according to variant. Variant 0
 * passes the holder through and marks the holder returned by next as frozen. Variant 1 gives next
 * a copy of the input holder's map and returns that copy, so the input holder's map is not
 * changed. Every other variant passes the input on as a CoroutineScope and returns Unit.
 */
package com.cyletec

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

class ResultMapCoroutine(
    @JvmField
    val next: suspend (Any?) -> Any?,
    @JvmField
    val variant: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                // A ClassCastException is thrown here if either the input or next's result is not
                // a CoroutineContextHolder.
                val result = next(input as CoroutineContextHolder) as CoroutineContextHolder
                // Marks the returned holder as frozen
                (result.frozen.value as AtomicBoolean).set(true)
                return result
            }
            1 -> {
                // Hands a mutable copy to the next step and returns that copy
                val copyHolder = CoroutineContextHolder(LinkedHashMap((input as CoroutineContextHolder).asMap()), false)
                next(copyHolder)
                return copyHolder
            }
            else -> {
                // The result of next is dropped here; this variant always returns Unit.
                next(input as CoroutineScope)
                return Unit
            }
        }
    }
}
