package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView

/**
 * The ticket-offers host's screen contract, written from its implementer TicketOffersFragment2:
 * its view-model class and factory, the header/list interlock, the title, state rendering, the
 * summation step, the reload and the transition duration.
 */
interface TicketOffersRoutering {
    fun getViewModelClass(): Class<*>

    fun createInterlockParams(recyclerView: InterlockableRecyclerView, overlayTopMargin: Int, overlayBottomMargin: Int): Any?

    fun setTitle(title: CharSequence)

    fun createPresenter(): AbstractViewModelFactory

    fun renderCurrentState()

    fun showSummation()

    fun retryLoad()

    fun getTransitionDuration(): Long
}
