/*
 * Maps "invoice" and "creditBill" to transaction types. Null and every other string become
 * `UNKNOWN` instead of failing.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.invoice.Transaction

internal object TransactionTypeMapper : (String?) -> Transaction.Type {
    override fun invoke(from: String?) = when (from) {
        "invoice" -> Transaction.Type.INVOICE
        "creditBill" -> Transaction.Type.CREDIT_BILL
        else -> Transaction.Type.UNKNOWN
    }
}
