package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.DuplicateTicketsBackendErrorDto
import ch.sbb.mobile.android.vnext.common.exceptions.ConsumableErrorBodyHttpException
import ch.sbb.mobile.android.vnext.common.exceptions.DuplicateTicketsUserFacingException

/**
 * Handles the duplicate tickets error returned by a purchase.
 */
internal class DuplicateTicketsErrorHandler(
    private val errorBody: ConsumableErrorBodyHttpException,
    private val model: LoggedInPurchaseProcessViewModel
) {

    private lateinit var duplicateError: DuplicateTicketsBackendErrorDto

    suspend fun handle() {
        // Parsed before the refresh, so the duplicate ids and the parsed error do not depend on
        // whether the network call succeeds.
        duplicateError = errorBody.parseDuplicateTicketsError()

        // Refresh the stored tickets from the backend; a failure is ignored
        try {
            val service = model.mobservService
            val localTickets = model.ticketManager.getTickets()
            val accountTickets = service.fetchAccountTickets(localTickets)
            model.ticketManager.updateTickets(accountTickets)
        } catch (e: Exception) {
            // the tickets already stored are used
        }

        // Read again after the refresh, so the lookup sees updated tickets, or the earlier ones if
        // the refresh failed.
        val allTickets = model.ticketManager.getTickets()
        // Ids with no stored ticket are dropped, and a null id list gives an empty list. The error
        // is posted either way.
        val interferingTickets = duplicateError.possibleDuplicateTicketIds.orEmpty()
            .mapNotNull { id ->
                allTickets.firstOrNull { it.ticketId == id }
            }

        model.errors.post(
            DuplicateTicketsUserFacingException(
                interferingTickets,
                model.getPrice().getFormattedWithCurrency(),
                errorBody,
                duplicateError,
            )
        )
    }
}
