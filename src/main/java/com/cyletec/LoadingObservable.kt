package com.cyletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in written from its caller (TicketOffersViewModel): the read-only view of a
 * MutableLoadingState's state flow.
 */
class LoadingObservable(private val source: StateFlow<Any?>) : Flow<Any?> by source {
    val value: Any?
        get() = source.value
}
