/*
 * Reads and writes PaginatedInvoiceDto with Moshi. Only results is required: a missing or null
 * results value makes fromJson throw JsonDataException, while totalAmountOfPendingPayments and
 * next may be absent or null. The JSON key next is stored as nextPageId and written back under
 * next, so a round trip keeps the wire name.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class PaginatedInvoiceDtoJsonAdapter (moshi: Moshi) : JsonAdapter<PaginatedInvoiceDto?>() {
    /**
     * Indices match the branches in fromJson: 0 for the pending total, 1 for results and 2 for
     * next; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmountOfPendingPayments", "results", "next")

    private val totalAmountOfPendingPaymentsAdapter: JsonAdapter<PriceBigDecimal?> =
        moshi.adapter<PriceBigDecimal?>(PriceBigDecimal::class.java,
        kotlin.collections.setOf<Annotation?>(), "totalAmountOfPendingPayments")

    /**
     * Built from a parameterized List<InvoiceSummaryDto> type, so Moshi parses each array element
     * with the element type's adapter.
     */
    private val resultsAdapter: JsonAdapter<List<InvoiceSummaryDto>?> =
        moshi.adapter<List<InvoiceSummaryDto>?>(Types.newParameterizedType(MutableList::class.java,
            InvoiceSummaryDto::class.java), kotlin.collections.setOf<Annotation?>(),
        "results")

    private val nextPageIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "nextPageId")

    override fun fromJson(reader: JsonReader): PaginatedInvoiceDto? {
        reader.beginObject()
        var guard: Set<String?> = emptySet()
        var totalAmountOfPendingPayments: PriceBigDecimal? = null
        // set once a null value has already been reported for "results"
        var resultsSet = false
        var results: List<InvoiceSummaryDto>? = null
        var nextPageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No name is consumed on -1, so both the unknown name and its value are
                    // skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional: a null or absent total simply stays null without a message.
                0 -> totalAmountOfPendingPayments = totalAmountOfPendingPaymentsAdapter.fromJson(reader)
                1 -> {
                    // An empty array is accepted and yields an empty list; only a null value is
                    // reported.
                    results = resultsAdapter.fromJson(reader)
                    if (results == null) {
                        guard = JsonErrors.unexpectedNull("results", "results", reader, guard)
                        resultsSet = true
                    }
                }

                2 -> nextPageId = nextPageIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // resultsSet tells "results": null, which was already reported in the loop, apart from a
        // payload with no results key at all, which is reported here.
        if (!resultsSet && results == null) {
            guard = JsonErrors.missingProperty("results", "results", reader, guard)
        }
        if (guard.isEmpty()) {
            return PaginatedInvoiceDto(
                totalAmountOfPendingPayments,
                results!!,
                nextPageId
            )
        } else {
            // Every collected message goes into one exception, one message per line.
            throw JsonDataException(guard.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaginatedInvoiceDto?) {
        // A null DTO is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("totalAmountOfPendingPayments")
        totalAmountOfPendingPaymentsAdapter.toJson(writer, value.totalAmountOfPendingPayments)
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        // Written under next, not nextPageId, matching the name fromJson reads.
        writer.name("next")
        nextPageIdAdapter.toJson(writer, value.nextPageId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaginatedInvoiceDto)"
    }
}
