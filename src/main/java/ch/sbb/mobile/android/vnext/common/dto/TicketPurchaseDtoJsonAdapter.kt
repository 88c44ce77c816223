/*
 * Reads and writes TicketPurchaseDto as a flat JSON object of twelve keys, all optional and
 * nullable. fromJson fills one local per key with no required-field or null checks, then passes
 * all twelve to the constructor, so an absent key and an explicit null both give null. Four
 * delegate adapters are looked up once from Moshi in the constructor and shared: one serves both
 * amounts and one serves eight string fields. toJson writes every key in the same order as the
 * options list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

class TicketPurchaseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketPurchaseDto>() {

    /**
     * The when branches in fromJson depend on this order, from index 0 for totalAmount to 11 for
     * b2bPurchaseDetails, so inserting a key means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount",
        "reducedAmount", "preBookingIds", "checksum", "paymentId", "processId", "promoCode",
        "email", "firstName", "lastName", "datatransTransactionId", "b2bPurchaseDetails")

    /**
     * Shared by totalAmount and reducedAmount; the property name given at lookup is not the JSON
     * key, which comes from options and writer.name.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "totalAmount")

    private val preBookingIdsAdapter: JsonAdapter<List<Long>?> = moshi
            .adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "preBookingIds")

    /**
     * Shared by the eight string properties from checksum to datatransTransactionId.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "checksum")

    private val b2bPurchaseDetailsAdapter: JsonAdapter<B2BPurchaseDto?> =
            moshi.adapter(B2BPurchaseDto::class.java, emptySet(), "b2bPurchaseDetails")

    override fun fromJson(reader: JsonReader): TicketPurchaseDto? {
        var totalAmount: BigDecimal? = null
        var reducedAmount: BigDecimal? = null
        var preBookingIds: List<Long>? = null
        var checksum: String? = null
        var paymentId: String? = null
        var processId: String? = null
        var promoCode: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var datatransTransactionId: String? = null
        var b2bPurchaseDetails: B2BPurchaseDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> totalAmount = bigDecimalAdapter.fromJson(reader)
                1 -> reducedAmount = bigDecimalAdapter.fromJson(reader)
                2 -> preBookingIds = preBookingIdsAdapter.fromJson(reader)
                3 -> checksum = stringAdapter.fromJson(reader)
                4 -> paymentId = stringAdapter.fromJson(reader)
                5 -> processId = stringAdapter.fromJson(reader)
                6 -> promoCode = stringAdapter.fromJson(reader)
                7 -> email = stringAdapter.fromJson(reader)
                8 -> firstName = stringAdapter.fromJson(reader)
                9 -> lastName = stringAdapter.fromJson(reader)
                10 -> datatransTransactionId = stringAdapter.fromJson(reader)
                11 -> b2bPurchaseDetails = b2bPurchaseDetailsAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped first
                    // and then its value, which drops unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed, so the constructor defaults never apply; they would give the
        // same nulls anyway.
        return TicketPurchaseDto(totalAmount = totalAmount,
            reducedAmount = reducedAmount,
            preBookingIds = preBookingIds,
            checksum = checksum,
            paymentId = paymentId,
            processId = processId,
            promoCode = promoCode,
            email = email,
            firstName = firstName,
            lastName = lastName,
            datatransTransactionId = datatransTransactionId,
            b2bPurchaseDetails = b2bPurchaseDetails)
    }

    override fun toJson(writer: JsonWriter, value: TicketPurchaseDto?) {
        // A null value is refused; as the message says, callers wrap this adapter with nullSafe()
        // to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties still get their name written, and whether a null entry appears in the
        // output depends on the delegate adapter and the writer's serializeNulls setting.
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value.totalAmount)
        writer.name("reducedAmount")
        bigDecimalAdapter.toJson(writer, value.reducedAmount)
        writer.name("preBookingIds")
        preBookingIdsAdapter.toJson(writer, value.preBookingIds)
        writer.name("checksum")
        stringAdapter.toJson(writer, value.checksum)
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("processId")
        stringAdapter.toJson(writer, value.processId)
        writer.name("promoCode")
        stringAdapter.toJson(writer, value.promoCode)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("datatransTransactionId")
        stringAdapter.toJson(writer, value.datatransTransactionId)
        writer.name("b2bPurchaseDetails")
        b2bPurchaseDetailsAdapter.toJson(writer, value.b2bPurchaseDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TicketPurchaseDto").append(')')
        }
}
