/*
 * Reads and writes TicketInfoDto as a JSON object through Moshi, with one String delegate for
 * ticketId and one RefundState delegate for refundState. fromJson accepts only those two names and
 * skips any others along with their values. ticketId must be present and non-null, while
 * refundState may be null or absent and then stays null. Problems are gathered into a set and
 * thrown together as one JsonDataException only after the object has been read to its end. toJson
 * writes both names, refundState included, and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RefundState

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    val options: JsonReader.Options = JsonReader.Options.of("ticketId", "refundState")
    val ticketIdAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "ticketId")
    val refundStateAdapter: JsonAdapter<Any> = moshi.adapter(RefundState::class.java, emptySet(), "refundState")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var errors: Set<*> = emptySet<String>()
        var ticketId: String? = null
        var refundState: RefundState? = null
        // Set when ticketId came as an explicit null, so the check after the loop does not also
        // report it as missing.
        var tmpTicketId: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ticketId = this.ticketIdAdapter.fromJson(reader) as String?
                    if (ticketId == null) {
                        errors = JsonErrors.unexpectedNull("ticketId", "ticketId", reader, errors)
                        tmpTicketId = true
                    }
                }
                // No null check here: a null or absent refundState is a valid value for the DTO.
                1 -> refundState = this.refundStateAdapter.fromJson(reader) as RefundState?
                -1 -> {
                    reader.skipName()
                    // Unknown names are skipped together with their values, whatever those values
                    // contain.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!tmpTicketId && ticketId == null) {
            errors = JsonErrors.missingProperty("ticketId", "ticketId", reader, errors)
        }
        if (errors.isEmpty()) {
            // Reached only when no error was recorded for ticketId, whether as null or as missing.
            return TicketInfoDto(ticketId!!, refundState)
        }
        // All messages are joined one per line into a single exception.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, possibleTicketInfoDto: Any?) {
        if (possibleTicketInfoDto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // A non-null value of any other type fails this cast with ClassCastException before
        // writing begins.
        val ticketInfoDto = possibleTicketInfoDto as TicketInfoDto
        writer.beginObject()
        writer.name("ticketId")
        this.ticketIdAdapter.toJson(writer, ticketInfoDto.ticketId)
        writer.name("refundState")
        this.refundStateAdapter.toJson(writer, ticketInfoDto.refundState)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketInfoDto)"
    }
}
