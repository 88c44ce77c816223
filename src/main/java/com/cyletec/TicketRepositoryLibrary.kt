package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A member of TicketRepository that nothing in the tree calls, moved out of it as it stands: it
 * saves a ticket entity of another version (sourceOrderId, itemId, copy, upsertRow stand nowhere;
 * AccountTicketRepository.storeAccountTickets writes the purchased tickets), so this file stays
 * out of the build.
 */
internal object TicketRepositoryLibrary {
    suspend fun TicketRepository.saveTicket(entity: TicketEntity) {
        // sourceOrderId is used as the dossier id and itemId as the ticket id for the lookup.
        val storedRefundState = resolveRefundState(entity.sourceOrderId, entity.itemId, entity.refundState)
        val updated = entity.copy(refundState = storedRefundState)
        withContext(Dispatchers.IO) {
            upsertRow(updated, null)
        }
    }
}
