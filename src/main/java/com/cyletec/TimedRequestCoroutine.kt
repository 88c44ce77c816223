package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Awaits [getDefferred] while a timeout task runs next to it and reports the outcome to [resultCollector].
 * If the timeout task has already finished, the stored renewal ticket is reported; otherwise the task is
 * cancelled and, on success, a new ticket is reported.
 */
suspend fun CoroutineScope.timedRequest(
    getDefferred: PendingCheck,
    timeoutMillisToRenew: Long,
    resultCollector: ResultCollector,
    fragment: TicketRenewer
) {
    val timeoutJob = launch(block = RenewalTimeoutTask(fragment, timeoutMillisToRenew, resultCollector, null, 0))
    val accepted = getDefferred.awaitBegin()
    // The timeout task has already finished, so its stored ticket is reported with the outcome.
    if (!timeoutJob.isActive) {
        val renewalTicket = fragment.renewalTicket
        if (renewalTicket != null) {
            val result = if (accepted) ConfirmedTicket(renewalTicket) else DeclinedTicket(renewalTicket)
            resultCollector.onResult(result)
        }
        // Cleared on every path so a later request cannot report a stale ticket.
        fragment.renewalTicket = null
        return
    }

    timeoutJob.cancel()
    // Waits until the cancelled task has completed before the ticket is cleared.
    timeoutJob.join()
    // A decline before the timeout reports nothing.
    if (accepted) {
        val renewalTicket = RenewalTicket(timeoutMillisToRenew)
        resultCollector.onResult(renewalTicket)
        // Two results: first the new ticket, then its confirmation.
        resultCollector.onResult(ConfirmedTicket(renewalTicket))
    }

    fragment.renewalTicket = null
}
