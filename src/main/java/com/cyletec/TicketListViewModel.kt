package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The tickets of the duplicate-purchase sheet (TicketSelectionDialogFragment): the stored account
 * tickets with the given ids, in the order of the ids, read once.
 */
class TicketListViewModel(
    private val ticketIds: List<String>,
    private val ticketRepository: AccountTicketRepository,
) : ViewModel() {

    private val ticketsState = MutableStateFlow<List<TicketDto>>(emptyList())

    val tickets: StateFlow<List<TicketDto>> = ticketsState.asStateFlow()

    init {
        viewModelScope.launch {
            // A read that fails leaves the sheet empty, as a ticket no longer stored is left out.
            val stored = runCatching { ticketRepository.loadTickets() }.getOrDefault(emptyList())
            ticketsState.value = ticketIds.mapNotNull { id -> stored.firstOrNull { it.ticketId == id } }
        }
    }
}
