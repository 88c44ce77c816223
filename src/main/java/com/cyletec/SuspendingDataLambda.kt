package com.cyletec

import kotlinx.coroutines.CoroutineScope

// Kind 0 hands the value to the owner's callback; any other kind collects the owner's flow
// with a new collector bound to the calling scope.
internal class SuspendingDataLambda(
    private val kind: Int,
    private val owner: ValueOwner,
    private val source: SuspendCallback,
    private val value: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                owner.triFunction.invoke(source, value)
            }
            else -> {
                // A new holder on every invocation, so each collection starts with its own state
                // rather than state left by an earlier call.
                val holder = AnimationStateHolder<Any?>()
                val flowOperator = FlowOperator(holder, coroutineScope, owner, source, 0)
                owner.description.accept(flowOperator)
            }
        }
    }
}
