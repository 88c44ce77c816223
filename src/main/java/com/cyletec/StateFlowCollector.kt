/*
 * Holds a value in Compose state and exposes it through value. collect walks the step list, and
 * its finally block always sends a snapshot to the collector, even when iteration throws or is
 * cancelled.
 */
package com.cyletec

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class StateFlowCollector<T>(
    private val steps: List<Step<T>>,
    initialValue: T,
    private val transform: TypefaceRequest<T, T>,
    commitType: Navigator,
    private val collector: Function1<StateSnapshot<T>, Unit>,
    dispatcher: Extras,
) : ValueSource3 {

    private val valueState = mutableStateOf(initialValue)
    private var firstEmission = true

    suspend fun collect() {
        try {
            for (index in steps.indices) {
                steps[index]
            }
        } finally {
            // Read inside finally, so a cancelled coroutine reports false.
            val active = coroutineContext.isActive
            firstEmission = false
            collector(
                StateSnapshot(
                    value = valueState.value,
                    active = active,
                )
            )
        }
    }

    override val value: T get() = valueState.value
}
