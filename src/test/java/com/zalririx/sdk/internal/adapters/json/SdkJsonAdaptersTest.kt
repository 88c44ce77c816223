package com.zalririx.sdk.internal.adapters.json

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import com.zalririx.sdk.api.domains.invoice.Transaction
import com.zalririx.sdk.api.services.tracking.domain.StringCodeTicketData
import com.zalririx.sdk.api.services.tracking.domain.TicketData
import com.zalririx.sdk.internal.services.tracking.domain.StringCodeTicketDataRest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SdkJsonAdaptersTest {

    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(EnumFactory.createTransactionTypeFactory())
        .registerTypeAdapterFactory(EnumFactory.createTransactionStatusFactory())
        .registerTypeAdapter(Transaction::class.java, TransactionTypeAdapter())
        .registerTypeAdapter(TicketData::class.java, TicketDataTypeAdapter())
        .registerTypeAdapter(StringCodeTicketData::class.java, JsonDeserializer<StringCodeTicketData> { json, _, context ->
            context.deserialize<StringCodeTicketData>(json, StringCodeTicketDataRest::class.java)
        })
        .create()

    @Test
    fun checkedInTicketIsReadAsTheKindItNames() {
        val ticket = gson.fromJson("""{"type":"stringCode","shortCode":"AB12","rows":["Zone 10"]}""", TicketData::class.java)

        ticket as StringCodeTicketData
        assertEquals(TicketData.Type.STRING_CODE, ticket.type())
        assertEquals("AB12", ticket.shortCode())
        assertEquals(listOf("Zone 10"), ticket.rows())

        val error = assertThrows(JsonParseException::class.java) { gson.fromJson("""{"shortCode":"AB12"}""", TicketData::class.java) }
        assertEquals("'type' not found in TicketData JSON", error.message)
    }

    @Test
    fun transactionKindsFallBackToUnknownButStatusesMustBeKnown() {
        assertEquals(Transaction.Type.CREDIT_BILL, gson.fromJson("\"creditBill\"", Transaction.Type::class.java))
        assertEquals(Transaction.Type.UNKNOWN, gson.fromJson("\"giftCard\"", Transaction.Type::class.java))
        assertEquals(Transaction.Type.UNKNOWN, gson.fromJson("null", Transaction.Type::class.java))

        assertEquals(Transaction.Status.SETTLED, gson.fromJson("\"settled\"", Transaction.Status::class.java))
        for (bad in listOf("\"closed\"", "null", "3")) {
            assertThrows(bad, JsonParseException::class.java) { gson.fromJson(bad, Transaction.Status::class.java) }
        }
        val error = assertThrows(JsonParseException::class.java) { gson.fromJson("""{"id":"t1"}""", Transaction::class.java) }
        assertEquals("'type' not found in Transaction JSON", error.message)
    }

    @Test
    fun missingClassLevelFlagMeansShowItForOldClients() {
        val adapter = ShowClassLevelAdapter()
        assertEquals(true, adapter.fromJson("null"))
        assertEquals(false, adapter.fromJson("false"))
        assertEquals("true", adapter.toJson(null))
        assertThrows(IllegalStateException::class.java) { adapter.fromJson("\"false\"") }
    }
}
