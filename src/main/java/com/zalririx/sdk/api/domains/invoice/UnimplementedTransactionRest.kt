/*
 * Holds a transaction read from JSON and returns each stored field through the Transaction
 * getters. It matches InvoiceTransactionRest field for field, except that it has no item list and
 * reports a different fixed type.
 */
package com.zalririx.sdk.api.domains.invoice

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.ISO8601Date
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.user.payment.BillingAccount
import com.google.gson.annotations.SerializedName

@Keep
data class UnimplementedTransactionRest(
    private val id: String,
    private val externalId: String,
    private val userId: String,
    private val currency: String,
    private val amount: Money,
    private val community: String,
    private val createdAt: Instant,
    private val openedAt: Instant?,
    private val settledAt: Instant?,
    @SerializedName("transactionDate")
    private val date: ISO8601Date,
    private val status: Transaction.Status,
    private val billingAccount: BillingAccount,
) : UnimplementedTransaction {
    override fun amount(): Money = amount

    override fun billingAccount(): BillingAccount = billingAccount

    override fun community(): String = community

    override fun createdAt(): Instant = createdAt

    override fun currency(): String = currency

    override fun date(): ISO8601Date = date

    override fun externalId(): String = externalId

    override fun id(): String = id

    override fun openedAt(): Instant? = openedAt

    override fun settledAt(): Instant? = settledAt

    override fun status(): Transaction.Status = status

    /**
     * Always UNKNOWN whatever the payload holds, so callers can tell this class apart from an
     * invoice by calling type().
     */
    override fun type(): Transaction.Type = Transaction.Type.UNKNOWN

    override fun userId(): String = userId
}
