package com.zalririx.sdk.api.domains.invoice

interface JourneyBatchInvoiceItem : InvoiceItem
