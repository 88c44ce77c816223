/*
 * Reads and writes TicketVariationTravelerDetailsWarningDto through Moshi, using one list adapter
 * per property. Both statusMessages and itemIds are required and non-null, so fromJson has no
 * defaults and no mask. Any null or missing key becomes an error, and all errors are thrown
 * together after the object has been read. toJson writes both lists in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TicketVariationTravelerDetailsWarningDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TicketVariationTravelerDetailsWarningDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusMessages",
        "itemIds",
    )

    private val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StatusMessageDto::class.java,
            ),
            emptySet(),
            "statusMessages",
        )
    private val itemIdsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "itemIds",
        )

    /**
     * Unknown keys are skipped, and a repeated known key with a non-null value replaces the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): TicketVariationTravelerDetailsWarningDto? {
        var statusMessages: List<StatusMessageDto>? = null
        var itemIds: List<String>? = null
        var errors: Set<String> = emptySet()
        // These flags mark keys that appeared with null, so they get only the unexpectedNull error
        // and not also missingProperty.
        var statusMessagesNull = false
        var itemIdsNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = statusMessagesAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("statusMessages", "statusMessages", reader, errors)
                        statusMessagesNull = true
                    } else {
                        statusMessages = value
                    }
                }

                1 -> {
                    val value = itemIdsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("itemIds", "itemIds", reader, errors)
                        itemIdsNull = true
                    } else {
                        itemIds = value
                    }
                }
            }
        }
        reader.endObject()

        // Example: an object holding only itemIds yields one missingProperty error for
        // statusMessages, and the read throws.
        if (!statusMessagesNull && statusMessages == null) {
            errors = JsonErrors.missingProperty("statusMessages", "statusMessages", reader, errors)
        }
        if (!itemIdsNull && itemIds == null) {
            errors = JsonErrors.missingProperty("itemIds", "itemIds", reader, errors)
        }
        // With no errors recorded, both locals hold values, so the !! assertions hold.
        if (errors.isEmpty()) {
            return TicketVariationTravelerDetailsWarningDto(
                statusMessages!!,
                itemIds!!,
            )
        }
        // Messages are joined one per line into a single JsonDataException.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TicketVariationTravelerDetailsWarningDto?) {
        // A null DTO cannot be written directly; use nullSafe() as the message says.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("statusMessages")
        statusMessagesAdapter.toJson(writer, value_.statusMessages)
        writer.name("itemIds")
        itemIdsAdapter.toJson(writer, value_.itemIds)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TicketVariationTravelerDetailsWarningDto)"
}
