/*
 * Turns a duplicate-tickets HTTP error into a DuplicateTicketsUserFacingException emitted on the
 * model's errorEvent. It parses the error body, tries to refresh the account tickets, and then
 * reads the stored tickets. It then resolves the reported duplicate IDs against those tickets. A
 * failed refresh is ignored, so the event is still built from whatever tickets are stored.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout

import ch.sbb.mobile.android.vnext.common.exceptions.ConsumableErrorBodyHttpException
import ch.sbb.mobile.android.vnext.common.exceptions.DuplicateTicketsUserFacingException

class HandleDuplicateTicketsError(
    private val errorBody: ConsumableErrorBodyHttpException,
    private val model: IpvCheckoutViewModel
) {

    suspend operator fun invoke() {

        val errorDto = errorBody.parseDuplicateTicketsError()

        try {
            // refresh the account tickets before looking up the duplicates
            model.ticketManager.updateAccountTickets(model.mobservRepository.mergeTickets(model.ticketManager.fetchTickets()))
        } catch (ignored: Exception) {
            // we should still get a DuplicateTicketsUserFacingException
        }
        val allTickets = model.ticketManager.fetchTickets()
        // IDs without a matching stored ticket are dropped and a null ID list gives an empty list;
        // e.g. IDs [A, B] with only A stored yields [A].
        val possibleDuplicates =
            errorDto.possibleDuplicateTicketIds?.mapNotNull { allTickets.firstOrNull { ticketDto -> ticketDto.ticketId == it } }
                ?: emptyList()

        model.errorEvent.emit(
            DuplicateTicketsUserFacingException(
                possibleDuplicates = possibleDuplicates,
                totalPrice = requireNotNull(model.priceModel.purchasePrice),
                consumableErrorBodyHttpException = errorBody,
                duplicateErrorDto = errorDto
            )
        )
    }
}
