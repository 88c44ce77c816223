/*
 * Renews the ticket through source, wrapped in RenewalTicketWrapper when mode is 0 and passed as
 * is otherwise.
 */
package com.cyletec

class FlowCollectCoroutine(
    private val mode: Int,
    private val source: RenewalCallback,
    private val target: RenewalTicket
) {
    suspend fun run() {
        if (mode == 0) {
            source.renew(RenewalTicketWrapper(target))
        } else {
            source.renew(target)
        }
    }
}
