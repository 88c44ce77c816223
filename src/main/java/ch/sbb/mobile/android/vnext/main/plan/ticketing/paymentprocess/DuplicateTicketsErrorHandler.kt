package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.DuplicateTicketsBackendErrorDto
import com.cyletec.AccountTicketRepository
import com.cyletec.ApiClient
import com.cyletec.BackendErrorWrapper
import ch.sbb.mobile.android.vnext.common.exceptions.DuplicateTicketsUserFacingException

/**
 * Handles the duplicate tickets error returned by a purchase.
 */
internal class DuplicateTicketsErrorHandler(
    private val errorBody: BackendErrorWrapper,
    private val ticketRepository: AccountTicketRepository,
    private val purchasePrice: () -> String,
    private val postError: (Exception) -> Unit,
) {

    /** The logged-in ticket purchase: its price is the ticket variant's, its errors go to errorEvent. */
    constructor(errorBody: BackendErrorWrapper, model: LoggedInPurchaseProcessViewModel) : this(
        errorBody,
        model.ticketingRepository,
        { checkNotNull(model.purchaseData.ticketVariant).price.toPriceModel().formatWithCurrency().orEmpty() },
        { model.errorEvent.send(it) },
    )

    private lateinit var duplicateError: DuplicateTicketsBackendErrorDto

    suspend fun handle() {
        // Parsed before the refresh, so the duplicate ids and the parsed error do not depend on
        // whether the network call succeeds.
        duplicateError = errorBody.parseDuplicateTicketsError()

        // Refresh the stored tickets from the backend; a failure is ignored
        try {
            val localTickets = ticketRepository.loadTickets()
            val accountTickets = ApiClient.addUserTickets(localTickets)
            ticketRepository.saveAccountTickets(accountTickets)
        } catch (e: Exception) {
            // the tickets already stored are used
        }

        // Read again after the refresh, so the lookup sees updated tickets, or the earlier ones if
        // the refresh failed.
        val allTickets = ticketRepository.loadTickets()
        // Ids with no stored ticket are dropped, and a null id list gives an empty list. The error
        // is posted either way.
        val interferingTickets = duplicateError.possibleDuplicateTicketIds.orEmpty()
            .mapNotNull { id ->
                allTickets.firstOrNull { it.ticketId == id }
            }

        postError(
            DuplicateTicketsUserFacingException(
                interferingTickets,
                purchasePrice(),
                errorBody,
                duplicateError,
            )
        )
    }
}
