/*
 * Runs one owner task chosen by kind: start observing, collect store updates after the init
 * barrier, or read the current state.
 */
package com.cyletec

/**
 * Runs one of the [DataStoreOwner] tasks, selected by [kind].
 */
class ScopedWorker(
    private val owner: DataStoreOwner,
    private val kind: Int
) {

    suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                DataStoreOwner.startObserving(owner)
            }
            1 -> {
                (owner.initializer.barrier as InitBarrier).await()
                withBuffer(owner.store().updates(), -1).collect(OwnerUpdateCollector(owner, 3))
            }
            else -> {
                // A terminal state is returned as it is. If preparation throws, a FailureState is
                // returned instead of propagating the error.
                val holder = owner.stateHolder
                if (holder.current() is TerminalState) {
                    return holder.current()
                }
                try {
                    DataStoreOwner.prepare(owner)
                } catch (e: Throwable) {
                    return FailureState(e, -1)
                }
                return DataStoreOwner.readState(owner, false)
            }
        }
        return Unit
    }
}
