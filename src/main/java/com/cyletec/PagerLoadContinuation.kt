package com.cyletec

/**
 * Loads once up front, since collect only refreshes on later emissions.
 */
suspend fun TicketViewModel.refreshAndObserveChanges() {
    refresh()
    repository.changes.collect { refresh() }
}

suspend fun TicketViewModel.observeEvents() {
    repository.events.collect { refresh() }
}

suspend fun TicketViewModel.loadTickets() {
    val infos = dataSource.getTicketGroups()
    // Unless grouped, the group key is shown in front of the loaded entries
    ticketsState.value = if (!grouped) listOf(groupKey) + infos else infos
}
