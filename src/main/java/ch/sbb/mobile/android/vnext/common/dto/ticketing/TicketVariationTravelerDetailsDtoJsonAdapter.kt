/*
 * Reads and writes TicketVariationTravelerDetailsDto as a JSON object through Moshi, with one
 * member adapter per property. fromJson collects values by key and treats a null or missing title
 * or items as an error. It uses mask0 to know whether subtitle and productInformationIds were
 * present, giving absent ones null and an empty list. toJson writes all five properties back in
 * the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TicketVariationTravelerDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TicketVariationTravelerDetailsDto>() {
    /**
     * selectName returns the position in this list; subtitle at 1 and productInformationIds at 2
     * map to mask bits 0x2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "productInformationIds",
        "items",
        "warning",
    )

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )
    private val subtitleAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subtitle",
        )
    private val productInformationIdsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "productInformationIds",
        )
    private val itemsAdapter: JsonAdapter<List<TicketSummaryTravelerDetailsItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TicketSummaryTravelerDetailsItemDto::class.java
            ),
            emptySet(),
            "items",
        )
    private val warningAdapter: JsonAdapter<TicketVariationTravelerDetailsWarningDto?> =
        moshi.adapter(
            TicketVariationTravelerDetailsWarningDto::class.java,
            emptySet(),
            "warning",
        )

    /**
     * Throws JsonDataException listing every recorded problem instead of returning null on bad
     * input.
     */
    override fun fromJson(reader: JsonReader): TicketVariationTravelerDetailsDto? {
        var title: String? = null
        var subtitle: String? = null
        var productInformationIds: List<String>? = null
        var items: List<TicketSummaryTravelerDetailsItemDto>? = null
        var warning: TicketVariationTravelerDetailsWarningDto? = null
        var errors: Set<String> = emptySet()
        // A bit stays set while the property with a default value has not been read.
        var mask0 = -1
        // These flags separate an explicit null for title or items, which is reported at once,
        // from a missing key, which is checked after the loop.
        var titleNull = false
        var itemsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys take the -1 branch and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = titleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
                        titleNull = true
                    } else {
                        title = value
                    }
                }

                1 -> {
                    // subtitle accepts a JSON null as is; clearing the bit only records that the
                    // key was seen.
                    subtitle = subtitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    val value = productInformationIdsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull(
                            "productInformationIds",
                            "productInformationIds",
                            reader,
                            errors)
                    } else {
                        productInformationIds = value
                    }
                    // The bit is cleared even on null, so the error, not the empty-list default,
                    // decides the outcome.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    val value = itemsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("items", "items", reader, errors)
                        itemsNull = true
                    } else {
                        items = value
                    }
                }

                // warning is nullable and needs no check.
                4 -> warning = warningAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only title and items are required; a key that never appeared is added to errors once the
        // whole object has been read.
        if (!titleNull && title == null) {
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        }
        if (!itemsNull && items == null) {
            errors = JsonErrors.missingProperty("items", "items", reader, errors)
        }
        if (errors.isEmpty()) {
            // -7 is -1 with bits 0x2 and 0x4 cleared, so both defaulted keys were present and
            // their values pass through.
            if (mask0 == -7) {
                return TicketVariationTravelerDetailsDto(
                    title!!,
                    subtitle,
                    productInformationIds!!,
                    items!!,
                    warning,
                )
            }
            // Example: with subtitle present and productInformationIds absent, mask0 = -1 and not
            // 0x2 = -3. Bit 0x4 is still set, so productInformationIds becomes emptyList() while
            // subtitle keeps its read value, which may itself be null.
            return TicketVariationTravelerDetailsDto(
                title!!,
                if ((mask0 and 0x2) != 0) null else subtitle,
                if ((mask0 and 0x4) != 0) emptyList() else productInformationIds!!,
                items!!,
                warning,
            )
        }
        // One exception carries every message, separated by newlines.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TicketVariationTravelerDetailsDto?) {
        // Null top-level values are rejected; nullable uses need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // subtitle and warning are written even when null, which leaves null handling to the
        // member adapters and the writer.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("productInformationIds")
        productInformationIdsAdapter.toJson(writer, value_.productInformationIds)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("warning")
        warningAdapter.toJson(writer, value_.warning)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TicketVariationTravelerDetailsDto)"
}
