package com.cyletec

import kotlinx.coroutines.flow.FlowCollector
import com.cyletec.AvailabilityState as LocationState

// Stores each location state and passes the stored one on when the next value arrives;
// nothing is emitted for the first value.
class LocationStateCollector(val upstream: FlowCollector<LocationState>, val locationState: IntHolder2) : FlowCollector<Any?> {
    var emittedCount = 0

    override suspend fun emit(value: Any?) {
        // emittedCount turns negative after Int.MAX_VALUE values, and that case throws instead of
        // wrapping.
        val index = emittedCount++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        // From the second value on, the stored state is emitted, so the output lags the input by
        // one value.
        if (index != 0) {
            val previous = locationState.value as LocationState
            val selection = value as LocationState
            upstream.emit(previous)
        }
        locationState.value = value
    }
}
