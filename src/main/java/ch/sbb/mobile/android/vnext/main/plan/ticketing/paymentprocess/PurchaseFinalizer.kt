package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import androidx.core.content.edit
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import com.cyletec.AccountTicketRepository
import com.cyletec.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The finalize step of the purchase processes, once the backend has charged, booked and printed:
 * the last bought ticket is recorded (the account reset removes it again), the tickets and their
 * groups are stored with the account's tickets (as InternationalCheckoutViewModel.finalizePurchase
 * stores them), and the first group is the reference of the result. [tripSaved] is what the result
 * reports as "trip saved". Null when the response brought no tickets or groups: nothing was stored.
 */
suspend fun AccountTicketRepository.finalizePurchase(
    response: PurchaseResponseDto,
    analytics: Analytics,
    tripSaved: Boolean = false,
): PurchaseResultData? = withContext(Dispatchers.IO) {
    val lastTicket = response.tickets.lastOrNull() ?: return@withContext null
    val group = response.ticketGroups.firstOrNull() ?: return@withContext null
    analytics.prefs.edit { putString("KEY_LAST_BOUGHT_TICKET", lastTicket.ticketId) }
    saveAccountTickets(AccountTicketsDto(response.ticketGroups, response.tickets, emptyList()))
    PurchaseResultData(group.groupId, tripSaved)
}
