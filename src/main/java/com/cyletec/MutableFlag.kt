package com.cyletec

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * A one-shot event source: values sent with emit (or its other names)
 * go to an event channel (read once, through receiveAsFlow) and to a shared flow for collectors
 * that are active at the time. buffered = true keeps every pending event; false keeps only the
 * latest one.
 */
class MutableFlag(buffered: Boolean) {

    @JvmField
    val channel: Channel<Any?> = Channel(if (buffered) Channel.BUFFERED else Channel.CONFLATED)

    @JvmField
    val state: Channel<Any?> = channel

    @JvmField
    val flow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)

    fun emit(value: Any?) {
        channel.trySend(value)
        flow.tryEmit(value)
    }

    fun tryEmit(value: Any?): Boolean {
        val sent = channel.trySend(value).isSuccess
        return flow.tryEmit(value) || sent
    }

    fun trySend(value: Any?) {
        emit(value)
    }

    fun send(value: Any?) {
        emit(value)
    }

    fun post(value: Any?) {
        emit(value)
    }

    fun setEnabled(value: Any?) {
        emit(value)
    }
}
