/*
 * Hands store a StyleSupplier for listener, built with 1 when kind is 0 and 3 otherwise.
 */
package com.cyletec

class StyleObserver(
    private val kind: Int,
    private val store: SuspendingConsumer,
    private val listener: StyleSink
) {
    suspend fun observe() {
        when (kind) {
            0 -> store.accept(StyleSupplier(listener, 1))
            else -> store.accept(StyleSupplier(listener, 3))
        }
    }
}
