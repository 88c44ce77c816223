/*
 * Pairs ticket information with a geschaeftsProzessId string in one immutable value.
 */
package ch.sbb.mobile.android.repository.ticketing.refund.cloud

import ch.sbb.mobile.android.repository.ticketing.purchase.dto.TicketInfoDto

data class EsavResponseModel(
        val ticketInfo: TicketInfoDto,
        val geschaeftsProzessId: String
)
