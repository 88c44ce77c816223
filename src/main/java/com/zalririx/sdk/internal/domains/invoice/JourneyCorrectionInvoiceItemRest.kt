/*
 * Holds a correction invoice item's amount and correction time as a serializable value, exposing
 * both through the JourneyCorrectionInvoiceItem interface.
 */
package com.zalririx.sdk.internal.domains.invoice

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.invoice.JourneyCorrectionInvoiceItem
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("journeyCorrection")
internal data class JourneyCorrectionInvoiceItemRest(val amount: Money, @Contextual val correctedAt: Instant) : JourneyCorrectionInvoiceItem {
    override fun amount(): Money = amount
    override fun correctedAt(): Instant = correctedAt
}
