package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView

/**
 * Written from its implementer (BaseTicketOfferFragment) and its caller (TicketOffersSummationFragment):
 * the ticket-offer container as its child screens see it. A child hands over its list so that the
 * container's header interlocks with it, sets the title, and asks for the payment-method summation
 * or to go on after a reservation turned out unavailable.
 */
interface TicketOffersNavigation {

    fun createInterlockConfig(
        interlockableRecyclerView: InterlockableRecyclerView,
        topOffset: Int,
        bottomOffset: Int,
    ): ScrollHelper?

    fun showPaymentMethods()

    fun continuePurchaseAfterReservationUnavailable()

    fun setTitle(title: CharSequence)
}
