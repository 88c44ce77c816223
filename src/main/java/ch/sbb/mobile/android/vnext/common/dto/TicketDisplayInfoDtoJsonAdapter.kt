/*
 * Reads and writes TicketDisplayInfoDto as a JSON object with Moshi, treating ticketTypeLine as
 * the one required property and the other four as optional. While reading, problems with
 * ticketTypeLine are collected into missingProperties instead of failing at once, and a bit mask
 * records which optional keys were seen. After the object is closed, any collected problem becomes
 * a single JsonDataException. Otherwise the DTO is built, with each unseen optional property
 * passed as null. Writing always emits all five keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketDisplayInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketDisplayInfoDto>() {
    /**
     * Index order here defines the case numbers 0 to 4 in fromJson.
     */
    private val options = JsonReader.Options.of("titleLine", "ticketTypeLine", "additionalInfoLine", "alternativeTitleLine", "connectionBound")
    private val nullableTicketTitleLineDtoAdapter = moshi.adapter<TicketTitleLineDto?>(ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto::class.java, emptySet(), "titleLine")
    private val stringAdapter = moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "ticketTypeLine")
    /**
     * Used for both additionalInfoLine and alternativeTitleLine.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "additionalInfoLine")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "connectionBound")
    override fun fromJson(reader: JsonReader): TicketDisplayInfoDto? {
        reader.beginObject()
        // Collects the errors about ticketTypeLine, which are thrown only after the whole object
        // has been consumed.
        var missingProperties: Set<Throwable> = emptySet()
        var titleLine: TicketTitleLineDto? = null
        var ticketTypeLine: String? = null
        var additionalInfoLine: String? = null
        var alternativeTitleLine: String? = null
        var connectionBound: Boolean? = null
        // Set when ticketTypeLine was present but null, so it is not also reported as missing
        var ticketTypeLineInvalid = false
        // A bit is cleared once the matching defaulted property has been read
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titleLine = nullableTicketTitleLineDtoAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    // stringAdapter is typed nullable, so an explicit JSON null reaches this
                    // branch and is reported instead of being stored.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperties = JsonErrors.unexpectedNull("ticketTypeLine", "ticketTypeLine", reader, missingProperties)
                        ticketTypeLineInvalid = true
                    } else {
                        ticketTypeLine = value
                    }
                }
                2 -> {
                    additionalInfoLine = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    alternativeTitleLine = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    connectionBound = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a key that never appeared reaches this report, because a key that was present but
        // null has already set ticketTypeLineInvalid and been reported.
        if (!ticketTypeLineInvalid && ticketTypeLine == null) {
            missingProperties = JsonErrors.missingProperty("ticketTypeLine", "ticketTypeLine", reader, missingProperties)
        }
        if (missingProperties.isEmpty()) {
            // The mask bits follow constructor parameter positions: 1 for titleLine, and 4, 8 and
            // 16 for the three later optional ones. Bit 2 is never cleared because ticketTypeLine
            // has no default. Clearing the four optional bits from -1 gives -30, which means every
            // optional key was present.
            if (_mask == -30) {
                return TicketDisplayInfoDto(titleLine, ticketTypeLine!!, additionalInfoLine, alternativeTitleLine, connectionBound)
            }
            // For example, input with only ticketTypeLine and "connectionBound":true leaves the
            // mask at -17. titleLine, additionalInfoLine and alternativeTitleLine then become
            // null, and connectionBound stays true.
            return TicketDisplayInfoDto(
                if ((_mask and 1) != 0) null else titleLine,
                ticketTypeLine!!,
                if ((_mask and 4) != 0) null else additionalInfoLine,
                if ((_mask and 8) != 0) null else alternativeTitleLine,
                if ((_mask and 16) != 0) null else connectionBound
            )
        }
        // Each collected message goes on its own line in the exception text.
        throw JsonDataException(missingProperties.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: TicketDisplayInfoDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("titleLine")
        nullableTicketTitleLineDtoAdapter.toJson(writer, value.titleLine)
        writer.name("ticketTypeLine")
        stringAdapter.toJson(writer, value.ticketTypeLine)
        writer.name("additionalInfoLine")
        nullableStringAdapter.toJson(writer, value.additionalInfoLine)
        writer.name("alternativeTitleLine")
        nullableStringAdapter.toJson(writer, value.alternativeTitleLine)
        writer.name("connectionBound")
        nullableBooleanAdapter.toJson(writer, value.connectionBound)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketDisplayInfoDto)"
    }
}
