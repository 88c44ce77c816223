/*
 * Reads and writes TicketSummaryDto as JSON. items and enableDetailsDisplay are required and are
 * reported when they are null or absent, while statusMessages accepts null or absence and stays
 * null. fromJson selects each key by index, routes it to its adapter and adds missing keys to
 * missingProperties after endObject. It then throws one JsonDataException listing every entry, or
 * builds the DTO with its constructor. toJson writes the three keys in the order of options.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException

class TicketSummaryDtoJsonAdapter(moshi: Moshi): JsonAdapter<TicketSummaryDto>() {

    /**
     * The positions of these names give the indexes 0, 1 and 2 that the when in fromJson branches
     * on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("items", "statusMessages", "enableDetailsDisplay")

    val itemsAdapter: JsonAdapter<List<TicketSummaryItemDto>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, TicketSummaryItemDto::class.java), emptySet(), "items")

    val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>?> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so this requests Moshi's
     * adapter for that primitive type.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enableDetailsDisplay")

    override fun fromJson(reader: JsonReader): TicketSummaryDto? {
        var items: List<TicketSummaryItemDto>? = null
        var statusMessages: List<StatusMessageDto>? = null
        // This is a nullable boxed value, so a key that was never read can be told apart from
        // false.
        var enableDetailsDisplay: Boolean? = null
        var missingProperties: Set<String> = emptySet()
        var itemsWasNull = false
        // These flags mark a required key that was sent as null, so it is not reported again as
        // missing after the loop.
        var enableDetailsDisplayWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    val value = itemsAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("items", "items", reader, missingProperties)
                        itemsWasNull = true
                    } else {
                        items = value
                    }
                }
                1 -> {
                    // There is no null check here: a JSON null and an absent key both leave
                    // statusMessages as null.
                    statusMessages = statusMessagesAdapter.fromJson(reader)
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("enableDetailsDisplay", "enableDetailsDisplay", reader, missingProperties)
                        enableDetailsDisplayWasNull = true
                    } else {
                        enableDetailsDisplay = value
                    }
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a value that is still null with no flag set means the key
        // never appeared.
        if (!itemsWasNull && items == null) {
            missingProperties = JsonErrors.missingProperty("items", "items", reader, missingProperties)
        }
        if (!enableDetailsDisplayWasNull && enableDetailsDisplay == null) {
            missingProperties = JsonErrors.missingProperty("enableDetailsDisplay", "enableDetailsDisplay", reader, missingProperties)
        }
        // The !! assertions rely on each null required value having added an entry to
        // missingProperties above.
        return if (missingProperties.isEmpty()) {
            TicketSummaryDto(items = items!!, statusMessages = statusMessages, enableDetailsDisplay = enableDetailsDisplay!!)
        } else {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TicketSummaryDto?) {
        // A null value is rejected before anything is written; wrap this adapter with nullSafe()
        // to allow null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("statusMessages")
        statusMessagesAdapter.toJson(writer, value.statusMessages)
        writer.name("enableDetailsDisplay")
        // Writes the flag and closes the object
        booleanAdapter.toJson(writer, value.enableDetailsDisplay)
        // Ends the object opened by beginObject, after all three names and their values have been
        // written.
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append(("GeneratedJsonAdapter(" + "TicketSummaryDto" + ")"))
    }
}
