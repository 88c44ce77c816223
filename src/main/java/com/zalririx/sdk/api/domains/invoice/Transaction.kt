package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.ISO8601Date
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.user.payment.BillingAccount

/**
 * Every accessor except openedAt and settledAt is non-null; those two stay null until the
 * transaction is opened or settled.
 */
interface Transaction {
    fun id(): String
    fun externalId(): String
    fun userId(): String
    fun community(): String
    fun date(): ISO8601Date
    fun amount(): Money
    fun status(): Status
    fun type(): Type
    fun currency(): String
    fun createdAt(): Instant
    fun openedAt(): Instant?
    fun settledAt(): Instant?
    fun billingAccount(): BillingAccount

    enum class Status {
        DRAFT,
        OPEN,
        SETTLED
    }

    enum class Type {
        INVOICE,
        CREDIT_BILL,
        UNKNOWN
    }
}
