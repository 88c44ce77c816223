package com.cyletec

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Stand-in written from its callers: the owner producers of FareNetworkEditFragment's view model.
 * Kinds 10, 14 and 20 yield the fragment itself; 11, 15 and 21 the store owner the wrapped producer
 * returns (TicketOffersFragment2 and TicketsAndTravelcardsFragment build the same pair).
 */
class FareNetworkOwnerProducer(private val source: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11, 15, 21 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
        else -> source
    }
}
