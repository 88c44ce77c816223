package com.cyletec

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine block that runs [producer] on a [ValueProducerScope] writing into [state],
 * bound to the context of the scope it is launched in.
 */
fun producerBlock(
    state: ValueState,
    producer: suspend ValueProducerScope.() -> Unit,
): suspend CoroutineScope.() -> Unit = {
    ValueProducerScope(state, coroutineContext).producer()
}
