package com.zalririx.sdk.api.domains.invoice

/**
 * A transaction that bills the items it lists.
 */
interface InvoiceTransaction : Transaction {
    fun items(): List<InvoiceItem>
}
