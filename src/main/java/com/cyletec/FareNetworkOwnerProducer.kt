package com.cyletec

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Stand-in written from its callers: the owner producers of FareNetworkEditFragment's view model.
 * Kinds 10, 14, 17 and 20 yield the fragment itself; 4, 11, 15, 18 and 21 the store owner the wrapped producer
 * returns (TicketOffersFragment2, TicketsAndTravelcardsFragment, TermsAndConditionsDialogFragment and TouchfahrplanFragment
 * build the same pair).
 */
class FareNetworkOwnerProducer(private val source: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        4, 11, 15, 18, 21 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
        else -> source
    }
}
