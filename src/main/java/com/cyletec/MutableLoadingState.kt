package com.cyletec

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in written from its callers (TicketOffersViewModel, TicketOfferViewModel): a loading flag
 * held in a state flow, starting at the given value; read through LoadingObservable(state).
 */
class MutableLoadingState(initial: Boolean) {

    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(initial)

    var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }
}
