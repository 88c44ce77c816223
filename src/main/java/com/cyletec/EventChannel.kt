package com.cyletec

import kotlinx.coroutines.channels.Channel

/**
 * Stand-in written from its callers (ParkAndRailLoggedInPurchaseProcessViewModel): a one-shot event
 * channel of typed values, read once through channel.receiveAsFlow(). buffered = true keeps every
 * pending event; false keeps only the latest one.
 */
class EventChannel<T>(buffered: Boolean = false) {

    @JvmField
    val channel: Channel<T> = Channel(if (buffered) Channel.BUFFERED else Channel.CONFLATED)

    fun send(value: T) {
        channel.trySend(value)
    }

    fun emit(value: T) {
        channel.trySend(value)
    }
}
