/*
 * Maps "open", "draft" and "settled" to transaction statuses with no fallback: null or any other
 * string throws `JsonParseException`.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.invoice.Transaction
import com.google.gson.JsonParseException

internal object TransactionStatusMapper : (String?) -> Transaction.Status {
    override fun invoke(from: String?) = when (from) {
        "open" -> Transaction.Status.OPEN
        "draft" -> Transaction.Status.DRAFT
        "settled" -> Transaction.Status.SETTLED
        // Null throws the same exception as unknown text, so a missing status cannot be told apart
        // from a wrong one.
        null -> throw JsonParseException("Unexpected 'status' for Transaction.Status")
        else -> throw JsonParseException("Unexpected 'status' for Transaction.Status")
    }
}
