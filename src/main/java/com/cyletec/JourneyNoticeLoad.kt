package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The load of [JourneyNoticeViewModel] (the group info screen), written from its caller: the group
 * with the view model's id and its tickets, published as one [TicketPage] the way
 * TicketCarouselViewModel.reload builds it (the group lists its tickets by order item, in the order
 * they are shown; without a stored group the page holds no tickets). A failed read leaves the state
 * as it was.
 */
class JourneyNoticeLoad(private val viewModel: JourneyNoticeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tickets = viewModel.source.loadTickets()
            val group = viewModel.groupRepository.loadTicketGroups().firstOrNull { it.groupId == viewModel.journeyId }
            val groupTickets = group?.orderItemIds?.mapNotNull { orderItemId ->
                tickets.firstOrNull { it.orderItemId == orderItemId }
            } ?: emptyList()
            @Suppress("UNCHECKED_CAST")
            val state = viewModel.mutableState as MutableStateFlow<Any?>
            state.value = TicketPage(groupTickets, group)
        } catch (e: Exception) {
            Logger2.error(e.message.orEmpty())
        }
    }
}
