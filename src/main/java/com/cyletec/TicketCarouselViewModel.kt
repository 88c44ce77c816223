package com.cyletec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The tickets of one group for [TicketCarouselFragment], read from the stored account tickets
 * and ticket groups, and the refund conditions of a ticket of the carousel.
 */
class TicketCarouselViewModel(
    private val groupId: String,
    private val ticketId: String?,
    private val ticketRepository: AccountTicketRepository,
    private val groupRepository: TicketRepository,
    private val apiClient: ApiClient,
) : ViewModel() {

    /** The group's tickets; null until they are read. */
    val ticketCarousel = MutableStateFlow<TicketPage?>(null)

    /** The gp id of the last refund conditions read (the refund form takes it). */
    val refundDescription = MutableStateFlow<String?>(null)

    val refundEvents = Channel<TicketRefundData>(Channel.UNLIMITED)

    val errorEvents = Channel<AppError>(Channel.UNLIMITED)

    init {
        reload()
    }

    /** Reads the group and its tickets again, e.g. after a refund was requested. */
    fun reload() {
        viewModelScope.launch {
            try {
                val tickets = ticketRepository.loadTickets()
                val group = groupRepository.loadTicketGroups().firstOrNull { it.groupId == groupId }
                // The group lists its tickets by order item, in the order they are shown. Without
                // a stored group only the named ticket can be shown.
                val groupTickets = group?.orderItemIds?.mapNotNull { orderItemId ->
                    tickets.firstOrNull { it.orderItemId == orderItemId }
                } ?: tickets.filter { it.ticketId == ticketId }
                ticketCarousel.value = TicketPage(groupTickets, group)
            } catch (e: Exception) {
                errorEvents.send(AppError.fromThrowable(e))
            }
        }
    }

    /** The ticket on the page at [position]; throws while no tickets are read. */
    fun getTicket(position: Int): TicketDto = checkNotNull(ticketCarousel.value).tickets[position]

    /**
     * The refund conditions of [ticket] (the order is the ticket's dossier), with the gp id the
     * refund request must carry; null when the answer lacks either.
     */
    suspend fun loadRefundOptions(ticket: TicketDto): CachedRefundOptionsDto? =
        apiClient.fetchRefundConditions(ticket.dossierId, ticket.ticketId)

    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val context = fragment.requireContext().applicationContext
            val arguments = fragment.requireArguments()
            return TicketCarouselViewModel(
                requireNotNull(arguments.getString(TicketCarouselFactory.ARG_GROUP_ID)),
                arguments.getString(TicketCarouselFactory.ARG_TICKET_ID),
                AccountTicketRepository.getInstance(context),
                TicketRepository(context, "TicketGroupInfo"),
                ApiClient.serviceLocator.get(context),
            ) as T
        }
    }
}
