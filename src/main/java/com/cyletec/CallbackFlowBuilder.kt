/*
 * Runs a producer block and then requires that the channel be closed for sending. If the block
 * returns with the channel still open, collection fails with an IllegalStateException that points
 * to awaitClose. create builds a copy with the same block for a new context, capacity or overflow
 * policy.
 */
package com.cyletec

import kotlin.coroutines.CoroutineContext

internal class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // The block has to end in awaitClose, which leaves the channel closed
        if (scope.isClosedForSend) return
        error(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.",
        )
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> {
        return CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
    }
}
