package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot events for a view model: each posted value reaches one collector once. With
 * [postSticky] a value posted while nobody collects is kept until a collector arrives; without it
 * such a value is dropped.
 */
class SingleEvent<T>(private val postSticky: Boolean = false) {

    private val stickyEvents = Channel<T>(Channel.UNLIMITED)
    private val events = MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun post(value: T) {
        if (postSticky) {
            stickyEvents.trySend(value)
        } else {
            events.tryEmit(value)
        }
    }

    fun asFlow(): Flow<T> = if (postSticky) stickyEvents.receiveAsFlow() else events
}
