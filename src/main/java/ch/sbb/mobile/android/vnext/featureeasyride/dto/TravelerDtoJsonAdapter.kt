/*
 * Reads a JSON object into a TravelerDto and writes one back, following the TravelerDetailDto
 * adapter except that ticketInfo is optional. Only travelerName is checked: a null value or a
 * missing key adds a message to errors. Any messages end the read with one JsonDataException after
 * the object is closed. A missing or null ticketInfo stays null in the result.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TravelerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelerDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("travelerName", "ticketInfo")
    private val travelerNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "travelerName")
    private val ticketInfoAdapter: JsonAdapter<TicketInfoV4Dto> = moshi.adapter(TicketInfoV4Dto::class.java, emptySet<Annotation>(), "ticketInfo")

    override fun fromJson(reader: JsonReader): TravelerDto? {
        // Only travelerName needs a presence flag; ticketInfo has none because null and absent
        // both leave it null without an error.
        var travelerNameSet = 0
        var travelerName: String? = null
        var ticketInfo: TicketInfoV4Dto? = null

        // Read errors are collected and reported together once the whole object has been read.
        var errors: Set<String> = kotlin.collections.emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val travelerNameValue = travelerNameAdapter.fromJson(reader)
                    if (travelerNameValue == null) {
                        errors = JsonErrors.unexpectedNull("travelerName", "travelerName", reader, errors)
                        travelerNameSet = 1
                    } else {
                        travelerName = travelerNameValue
                    }
                }
                1 -> {
                    // The adapter's result, null included, is stored as it comes, and a later
                    // duplicate key overwrites an earlier one.
                    ticketInfo = ticketInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (travelerNameSet == 0 && travelerName == null) {
            errors = JsonErrors.missingProperty("travelerName", "travelerName", reader, errors)
        }

        // For {"travelerName": "A"} this returns TravelerDto("A", null); for {} it throws with one
        // missing-property message.
        return if (errors.size == 0) TravelerDto(
            travelerName!!,
            ticketInfo
        ) else { throw JsonDataException(errors.joinToString("\n")); null }
    }

    /**
     * A null value throws rather than writing JSON null, so callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TravelerDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("travelerName")
        travelerNameAdapter.toJson(writer, value.travelerName)
        writer.name("ticketInfo")
        ticketInfoAdapter.toJson(writer, value.ticketInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TravelerDto)"
    }
}
