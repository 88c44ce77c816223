package com.cyletec

/**
 * A ticket option of a ticket group with its offers, the preselected offer key, whether any offer
 * is a saver offer, and how its fare network can be edited.
 */
data class TicketOption(
    val matchingKey: String,
    val title: String,
    val subtitleLines: List<String>,
    val offers: List<TicketOffer>,
    val variantSelectionDescription: String?,
    val preselected: String?,
    val isSaver: Boolean,
    val fareNetworkEditingOption: EditOption,
)
