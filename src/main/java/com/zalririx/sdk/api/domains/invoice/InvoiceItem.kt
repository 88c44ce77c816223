package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Money

/**
 * One line of an invoice.
 */
interface InvoiceItem {
    fun amount(): Money
}
