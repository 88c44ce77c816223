/*
 * Races a launched source task against a countdown timer, round after round, until the shared
 * state holder reaches a finished state. A timeout outcome then passes the job to the price
 * component.
 */
package com.cyletec

import kotlin.coroutines.coroutineContext

class ConnectionMonitorCoroutine(
    private val priceComponent: FareTypesCoroutine,
    private val job: TaskJob,
    private val scope: SwissPopupIconKt,
    private val isPopupVisible: Long
) {

    suspend fun invoke(coroutineScope: TaskScope) {
        val source = Launchers.start(coroutineScope, ScopedTask(scope, null, 24))
        val timerRef = ValueHolder()
        val stateRef = ValueHolder()
        stateRef.value = WaitingState
        // When set, later rounds launch no timer and select on the source alone.
        val timerSkipped = FlagHolder()
        // Waits for either the source result or the timer until a finished state is reached
        while (stateRef.value !is FinishedState) {
            val timer: TaskJob? = if (timerSkipped.value) {
                null
            } else {
                Launchers.start(
                    Scopes.create(CoroutineDispatchers.shared),
                    CountdownTask(timerRef, isPopupVisible, null, 1)
                )
            }
            // Each round builds a fresh selection, and whichever clause completes first runs its
            // handler, which updates the shared holders.
            val selector = SelectionBuilder(coroutineContext)
            selector.register(source.awaitClause(), ResultHandler(timerRef, stateRef, job, timerSkipped, null, 4))
            if (timer != null) {
                selector.register(timer.handle.joinClause(), StateMarker(stateRef, null, 15))
            }
            if (selector.isSelected()) selector.complete() else selector.awaitSelection()
        }
        (timerRef.value as TaskJob?)?.cancel(null)
        if (stateRef.value is TimeoutState) {
            priceComponent.invoke(job)
        }
    }
}
