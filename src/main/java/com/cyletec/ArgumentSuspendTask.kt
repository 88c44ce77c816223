package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in written from its caller (AccountTicketRepository.saveAccountTickets): the block that
 * saveAccountTickets runs on the IO dispatcher, built as (repository, account tickets, completion,
 * kind) like the other suspend blocks; kind 3 stores the account tickets.
 */
class ArgumentSuspendTask(
    private val repository: AccountTicketRepository,
    private val accountTickets: AccountTicketsDto,
    completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.storeAccountTickets(accountTickets)
    }
}
