/*
 * Converts TicketPurchaseDto to and from a JSON object with Moshi. fromJson reads the keys once
 * and matches each one to an index in the options table. It decodes each value with the adapter
 * for its type and records which optional keys were seen in a bitmask. Once the object is closed,
 * required keys that never arrived are added to missingProperties, and any entry in that set ends
 * in a JsonDataException. Otherwise the DTO is built with its plain constructor, or with the
 * synthetic defaults constructor that takes the mask when some optional keys were absent.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import kotlin.jvm.internal.DefaultConstructorMarker

class TicketPurchaseDtoJsonAdapter(moshi: Moshi): JsonAdapter<TicketPurchaseDto>() {

    /**
     * The position of each name sets the index from 0 to 4 that selectName returns and that the
     * when in fromJson branches on, so reordering names means renumbering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("purchaseSessionId",
        "bookingToken",
        "datatransTransactionId",
        "b2bPurchaseDetails",
        "b2bData")

    /**
     * This non-null String adapter is used for both purchaseSessionId and bookingToken, in both
     * fromJson and toJson.
     */
    val purchaseSessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    val datatransTransactionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "datatransTransactionId")

    val b2bPurchaseDetailsAdapter: JsonAdapter<B2BPurchaseDto?> = moshi.adapter(B2BPurchaseDto::class.java, emptySet(), "b2bPurchaseDetails")

    val b2bDataAdapter: JsonAdapter<B2BDataDto?> = moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

    override fun fromJson(reader: JsonReader): TicketPurchaseDto? {
        var purchaseSessionId: kotlin.String? = null
        var bookingToken: kotlin.String? = null
        var datatransTransactionId: kotlin.String? = null
        var b2bPurchaseDetails: B2BPurchaseDto? = null
        var b2bData: B2BDataDto? = null
        // Holds the messages returned by the JsonErrors calls and is only checked after the whole
        // object has been read, so the final exception can list them together.
        var missingProperties: Set<String> = emptySet()
        // Starts with every bit set, and the bits 0x4, 0x8 and 0x10 are cleared when
        // datatransTransactionId, b2bPurchaseDetails and b2bData appear. A bit that is still set
        // marks that parameter as absent from the JSON.
        var mask = -1
        // These flags stop a key that was sent as an explicit null from being reported a second
        // time as missing after the loop.
        var bookingTokenWasNull = false
        var purchaseSessionIdWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // An unknown key is skipped together with its whole value, so the reader is left at
            // the next name.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val value = purchaseSessionIdAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, missingProperties)
                        purchaseSessionIdWasNull = true
                    } else {
                        purchaseSessionId = value
                    }
                }
                1 -> {
                    val value = purchaseSessionIdAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("bookingToken", "bookingToken", reader, missingProperties)
                        bookingTokenWasNull = true
                    } else {
                        bookingToken = value
                    }
                }
                2 -> {
                    // An explicit JSON null is accepted here and stored as null, and the key still
                    // counts as present in the mask.
                    datatransTransactionId = datatransTransactionIdAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    b2bPurchaseDetails = b2bPurchaseDetailsAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    b2bData = b2bDataAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Runs after endObject: a key that never appeared is still null and has no flag set, so it
        // is reported as missing rather than as an unexpected null.
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            missingProperties = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, missingProperties)
        }
        if (!bookingTokenWasNull && bookingToken == null) {
            missingProperties = JsonErrors.missingProperty("bookingToken", "bookingToken", reader, missingProperties)
        }
        return if (missingProperties.isEmpty()) {
            // -29 is -1 with 0x4, 0x8 and 0x10 cleared, meaning all three optional keys were
            // present. Example: if only datatransTransactionId is present, the mask is -1 with 0x4
            // cleared, which is -5, so the reflective branch runs and b2bPurchaseDetails and
            // b2bData take their defaults.
            if (mask == -29) {
                TicketPurchaseDto(
                    purchaseSessionId = purchaseSessionId!!,
                    bookingToken = bookingToken!!,
                    datatransTransactionId = datatransTransactionId,
                    b2bPurchaseDetails = b2bPurchaseDetails,
                    b2bData = b2bData,
                )
            } else {
                // Optional properties absent from the JSON take the constructor's default values
                TicketPurchaseDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    B2BPurchaseDto::class.java,
                    B2BDataDto::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).newInstance(purchaseSessionId!!, bookingToken!!, datatransTransactionId, b2bPurchaseDetails, b2bData, mask, null)
            }
        } else {
            // All collected messages go into one exception, one message per line.
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TicketPurchaseDto?) {
        // A null value is rejected before anything is written, so callers that need to write null
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All five names are written whatever their values, in the same order as the options
        // table.
        writer.beginObject()
        writer.name("purchaseSessionId")
        purchaseSessionIdAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("bookingToken")
        purchaseSessionIdAdapter.toJson(writer, value.bookingToken)
        writer.name("datatransTransactionId")
        datatransTransactionIdAdapter.toJson(writer, value.datatransTransactionId)
        writer.name("b2bPurchaseDetails")
        b2bPurchaseDetailsAdapter.toJson(writer, value.b2bPurchaseDetails)
        writer.name("b2bData")
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.endObject()
    }

    override fun toString(): String = buildString(23) {
        append(("GeneratedJsonAdapter(" + "TicketPurchaseDto" + ")"))
    }
}
