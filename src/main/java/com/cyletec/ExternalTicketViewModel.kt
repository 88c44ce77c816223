package com.cyletec

import androidx.lifecycle.ViewModel
import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Written from its callers: ExternalTicketFragment shows state.instructionText on its instruction
 * line and the external representation's title, description and third-party button, and DataProvider (the factory DependencyProvider kind 10 gives that fragment) builds this
 * with the ARG_TICKET_ID argument and the account-ticket store. The instruction is the one of the
 * stored ticket's external representation, read once.
 */
class ExternalTicketViewModel(
    private val ticketId: String?,
    private val repository: AccountTicketRepository,
) : ViewModel() {

    /** The instruction of the external ticket; null until it is read, or when there is none. */
    data class State(val instructionText: String?, val representation: ExternalTicketRepresentationDto? = null)

    private val mutableState = MutableStateFlow(State(null))
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val ticket = repository.loadTickets().firstOrNull { it.ticketId == ticketId }
            val representation = ticket?.representations?.externalTicket
            mutableState.value = State(representation?.instruction, representation)
        }
    }
}
