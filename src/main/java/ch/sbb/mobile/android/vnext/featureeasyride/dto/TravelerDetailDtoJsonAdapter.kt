/*
 * Reads a JSON object into a TravelerDetailDto and writes one back with Moshi. The constructor
 * builds one adapter per field, and fromJson and toJson both reuse them. fromJson matches each key
 * against options and hands the value to that field's adapter. It skips unknown keys and collects
 * every null or missing field into a set of messages. If that set is not empty, it throws one
 * JsonDataException after the object is closed. Both fields are required and non-null.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TravelerDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelerDetailDto>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("travelerName", "ticketInfo")
    private val travelerNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "travelerName")
    private val ticketInfoAdapter: JsonAdapter<TicketInfoDto> = moshi.adapter(TicketInfoDto::class.java, emptySet<Annotation>(), "ticketInfo")

    override fun fromJson(reader: JsonReader): TravelerDetailDto? {
        // A flag of 1 means the key was present but null, and that case is already in errors, so
        // the missing-property check after the loop skips it.
        var travelerNameSet = 0
        var ticketInfoSet = 0
        var travelerName: String? = null
        var ticketInfo: TicketInfoDto? = null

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
                    val ticketInfoValue = ticketInfoAdapter.fromJson(reader)
                    if (ticketInfoValue == null) {
                        errors = JsonErrors.unexpectedNull("ticketInfo", "ticketInfo", reader, errors)
                        ticketInfoSet = 1
                    } else {
                        ticketInfo = ticketInfoValue
                    }
                }
                -1 -> {
                    // selectName gives -1 for a key not in options, and skipping both name and
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"travelerName": null} yields an unexpected-null error for travelerName and
        // a missing-property error for ticketInfo, and no object is built.
        if (travelerNameSet == 0 && travelerName == null) {
            errors = JsonErrors.missingProperty("travelerName", "travelerName", reader, errors)
        }

        if (ticketInfoSet == 0 && ticketInfo == null) {
            errors = JsonErrors.missingProperty("ticketInfo", "ticketInfo", reader, errors)
        }

        // The constructor is only reached when errors is empty, so both fields were read as
        // non-null and the !! assertions hold.
        return if (errors.size == 0) TravelerDetailDto(
            travelerName!!,
            ticketInfo!!
        ) else { throw JsonDataException(errors.joinToString("\n")); null }
    }

    override fun toJson(writer: JsonWriter, value: TravelerDetailDto?) {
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
        return "GeneratedJsonAdapter(TravelerDetailDto)"
    }
}
