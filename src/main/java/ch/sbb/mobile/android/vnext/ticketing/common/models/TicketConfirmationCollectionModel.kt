/*
 * Pairs a ticket confirmation with its isB2B flag, without parceling.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

data class TicketConfirmationCollectionModel(
    val ticketConfirmationModel: TicketConfirmationModel,
    val isB2B: Boolean
)
