/*
 * Carries a batch invoice item's amount as a kotlinx-serializable value behind the
 * JourneyBatchInvoiceItem interface.
 */
package com.zalririx.sdk.internal.domains.invoice

import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.invoice.JourneyBatchInvoiceItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "journeyBatch" tags this type when it is serialized polymorphically.
 */
@Serializable @SerialName("journeyBatch")
internal data class JourneyBatchInvoiceItemRest(val amount: Money) : JourneyBatchInvoiceItem {
    override fun amount(): Money = amount
}
