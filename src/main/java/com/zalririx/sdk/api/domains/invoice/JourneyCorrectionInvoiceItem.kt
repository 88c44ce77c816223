package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Instant

interface JourneyCorrectionInvoiceItem : InvoiceItem {
    fun correctedAt(): Instant
}
