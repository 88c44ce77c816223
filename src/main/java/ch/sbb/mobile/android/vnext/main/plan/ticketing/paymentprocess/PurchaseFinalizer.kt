package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import android.content.ContentValues
import androidx.core.content.edit
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import com.cyletec.AccountTicketRepository
import com.cyletec.Analytics
import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory
import com.cyletec.TicketRepository
import com.cyletec.TravelerDatabase
import com.cyletec.getTraveler
import com.squareup.moshi.Types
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

/**
 * After a purchase paid with the Half-Fare Plus contract [contractId] (the LoggedIn and the
 * international checkout run it in the application scope, not awaited): the balance of each of
 * the traveler's Half-Fare Plus cards of that contract is fetched again and stored in this
 * "OevgBalances" table (contract and position, the balance's main line, its status messages as
 * JSON, as getHalfFarePlusBalance reads them back). The update is optional: a failure is ignored.
 */
suspend fun TicketRepository.refreshHalfFarePlusBalance(travelers: TravelerDatabase, contractId: String) {
    try {
        val userService = ApiClientFactory.create<UserService>(ApiClient.serviceFactory)
        val statusMessagesAdapter = json.MoshiProvider.get().adapter<List<StatusMessageDto>>(
            Types.newParameterizedType(List::class.java, StatusMessageDto::class.java),
        )
        val positionIds = travelers.getTraveler().getHalfFarePlusCards()
            .filter { it.contractId == contractId }
            .mapNotNull { it.halfFarePlusContractPositionId }
            .distinct()
        for (positionId in positionIds) {
            val balance = userService.getUserHalfFarePlusBalance(contractId, positionId)
            insert(
                ContentValues().apply {
                    put("contract_id", contractId)
                    put("position_id", positionId)
                    put("balance", balance.mainLine)
                    put("status_messages", statusMessagesAdapter.toJson(balance.statusMessages))
                },
            )
        }
    } catch (e: Exception) {
        // the balance update is optional, the stored balance stays
    }
}
