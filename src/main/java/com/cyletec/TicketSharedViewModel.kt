package com.cyletec

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ticket of one carousel page ([NativeTicketFragment], [WebTicketFragment]): the ticket the
 * page adapter hands in as ARG_TICKET, read again from the stored account tickets on reload.
 */
class TicketSharedViewModel(
    ticket: TicketDto?,
    private val ticketRepository: AccountTicketRepository,
) : ViewModel() {

    /** The page's ticket; null only when the page was opened without one. */
    val ticketState = MutableStateFlow(ticket)

    /** Reads the stored tickets again and takes the one of this page; a ticket no longer stored stays shown. */
    suspend fun loadTickets() {
        val ticketId = ticketState.value?.ticketId ?: return
        ticketRepository.loadTickets().firstOrNull { it.ticketId == ticketId }?.let { ticketState.value = it }
    }

    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val ticket = BundleCompat.getParcelable(fragment.requireArguments(), "ARG_TICKET", TicketDto::class.java)
            return TicketSharedViewModel(
                ticket,
                AccountTicketRepository.getInstance(fragment.requireContext().applicationContext),
            ) as T
        }
    }
}
