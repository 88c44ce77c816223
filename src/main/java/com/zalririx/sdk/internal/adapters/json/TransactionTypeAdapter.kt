/*
 * Picks the concrete Transaction class for a JSON object from its "type" field, then lets Gson
 * deserialize the whole object as that class. The field is first turned into a Transaction.Type
 * through the same context, so the enum's own JSON names decide the match. The when then chooses
 * InvoiceTransactionRest, CreditBillTransaction or UnimplementedTransactionRest.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.invoice.CreditBillTransaction
import com.zalririx.sdk.api.domains.invoice.InvoiceTransactionRest
import com.zalririx.sdk.api.domains.invoice.Transaction
import com.zalririx.sdk.api.domains.invoice.UnimplementedTransactionRest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Used when deserializing transactions, to delegate to the right inheriting class deserializers
 */
class TransactionTypeAdapter : JsonDeserializer<Transaction> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        deserializationContext: JsonDeserializationContext
    ): Transaction {
        val jsonObject = jsonElement.asJsonObject
        // A missing key fails here with a message naming the field, before any subclass is tried.
        val typeElement = jsonObject["type"] ?: throw JsonParseException("'type' not found in Transaction JSON")
        val transactionType: Transaction.Type = deserializationContext.deserialize(
            typeElement,
            Transaction.Type::class.java
        )
        // This when is an exhaustive expression with no else branch, so a new Transaction.Type
        // constant will not compile until a branch for it is added here.
        return when (transactionType) {
            Transaction.Type.INVOICE -> deserializationContext.deserialize(
                jsonElement,
                InvoiceTransactionRest::class.java
            )

            Transaction.Type.CREDIT_BILL -> deserializationContext.deserialize(
                jsonElement,
                CreditBillTransaction::class.java
            )

            Transaction.Type.UNKNOWN -> deserializationContext.deserialize(
                jsonElement,
                UnimplementedTransactionRest::class.java
            )
        }
    }
}
