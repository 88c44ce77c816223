package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Options
import com.cyletec.ParcelListReader
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory
import java.io.IOException

/**
 * items and enableDetailsDisplay are required. statusMessages is optional and becomes null whether
 * it is absent or explicitly null.
 */
class TicketSummaryDtoJsonAdapter(moshi: JsonAdapter3): JsonAdapter<TicketSummaryDto>() {

    val options: Options = Options.of("items", "statusMessages", "enableDetailsDisplay")

    val itemsAdapter: JsonAdapter<List<TicketSummaryItemDto>> = moshi.adapter(TypeTokenFactory.parameterizedType(
        MutableList::class.java, TicketSummaryItemDto::class.java), emptySet(), "items")

    val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>?> = moshi.adapter(TypeTokenFactory.parameterizedType(
        MutableList::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enableDetailsDisplay")

    override fun read(reader: JsonReader): TicketSummaryDto? {
        var items: List<TicketSummaryItemDto>? = null
        var statusMessages: List<StatusMessageDto>? = null
        var enableDetailsDisplay: Boolean? = null
        var missingProperties: Set<String> = emptySet()
        // These flags keep an explicit null from being reported a second time as missing after the
        // loop.
        var itemsWasNull = false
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
                    val value = itemsAdapter.read(reader)
                    if (value == null) {
                        missingProperties = TextUtils2.addUnexpectedNull(propertyName = "items", jsonName = "items", reader = reader, missingProperties = missingProperties)
                        itemsWasNull = true
                    } else {
                        items = value
                    }
                }
                1 -> {
                    statusMessages = statusMessagesAdapter.read(reader)
                }
                2 -> {
                    // An explicit null here is reported as an error, never read as false.
                    val value = booleanAdapter.read(reader)
                    if (value == null) {
                        missingProperties = TextUtils2.addUnexpectedNull(propertyName = "enableDetailsDisplay", jsonName = "enableDetailsDisplay", reader = reader, missingProperties = missingProperties)
                        enableDetailsDisplayWasNull = true
                    } else {
                        enableDetailsDisplay = value
                    }
                }
            }
        }
        reader.endObject()
        if (!itemsWasNull && items == null) {
            missingProperties = TextUtils2.addMissingProperty(propertyName = "items", jsonName = "items", reader = reader, missingProperties = missingProperties)
        }
        if (!enableDetailsDisplayWasNull && enableDetailsDisplay == null) {
            missingProperties = TextUtils2.addMissingProperty(propertyName = "enableDetailsDisplay", jsonName = "enableDetailsDisplay", reader = reader, missingProperties = missingProperties)
        }
        // All errors are gathered first so one log entry lists every problem. Then null is
        // returned instead of throwing.
        return if (missingProperties.isEmpty()) {
            TicketSummaryDto(items = items!!, statusMessages = statusMessages, enableDetailsDisplay = enableDetailsDisplay!!)
        } else {
            Logger4.error(missingProperties.joinToString(separator = "\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: TicketSummaryDto?) {
        if (value == null) {
            ServiceCallDispatcher.rejectNull()
            return
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.write(writer, value.items)
        writer.name("statusMessages")
        statusMessagesAdapter.write(writer, value.statusMessages)
        // enableDetailsDisplay must stay the last field written, because the following call also
        // ends the object.
        writer.name("enableDetailsDisplay")
        // Writes the flag and closes the object
        ParcelListReader.writeAndFlush(value.enableDetailsDisplay, booleanAdapter, writer)
    }

    override fun toString(): String = buildString(26) {
        append(("GeneratedJsonAdapter(" + "TicketSummaryDto" + ")"))
    }
}
