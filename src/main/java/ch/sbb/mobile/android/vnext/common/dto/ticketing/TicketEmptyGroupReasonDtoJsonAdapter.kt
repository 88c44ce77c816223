/*
 * Reads and writes TicketEmptyGroupReasonDto as a JSON object with an optional statusMessage and a
 * lazyLoadingRequired boolean. fromJson marks whether lazyLoadingRequired appeared by clearing a
 * bit in mask, and uses false when the key is absent, so only an explicit null counts as an error.
 * Unknown keys are skipped, and errors are collected and thrown together after the object is
 * closed.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TicketEmptyGroupReasonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketEmptyGroupReasonDto?>() {
    /**
     * Index 0 is statusMessage and index 1 is lazyLoadingRequired, which matches the branches in
     * fromJson.
     */
    private val names = JsonReader.Options.of("statusMessage", "lazyLoadingRequired")
    private val statusMessageAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "statusMessage")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "lazyLoadingRequired")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketEmptyGroupReasonDto)"
    }

    override fun fromJson(reader: JsonReader): TicketEmptyGroupReasonDto? {
        reader.beginObject()
        var set: Set<String?> = emptySet()
        var statusMessageDto: StatusMessageDto? = null
        // Default that is kept when the key is absent.
        var lazyLoadingRequired = false
        // Bit 2 is cleared once "lazyLoadingRequired" was present
        var mask = -1
        while (reader.hasNext()) {
            val selectName: Int = reader.selectName(this.names)
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == -1) {
                        reader.skipName()
                        reader.skipValue()
                    }
                } else {
                    // A JSON null comes back as null here and is reported as an error rather than
                    // stored, so lazyLoadingRequired stays false.
                    val value = this.booleanAdapter.fromJson(reader)
                    if (value == null) {
                        set = JsonErrors.unexpectedNull("lazyLoadingRequired", "lazyLoadingRequired", reader, set)
                    } else {
                        lazyLoadingRequired = value
                    }
                    // Set on both the valid path and the null path; -3 differs from -1 only in the
                    // bit with value 2.
                    mask = -3
                }
            } else {
                statusMessageDto = this.statusMessageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (set.isEmpty()) {
            // Example: when the key is present, mask is -3 and the value that was read is used;
            // without the key, mask stays -1, (-1 and 2) is 2, and false is passed.
            if (mask == -3) {
                return TicketEmptyGroupReasonDto(statusMessageDto, lazyLoadingRequired)
            }
            return TicketEmptyGroupReasonDto(statusMessageDto, if ((mask and 2) == 0) lazyLoadingRequired else false)
        }
        throw JsonDataException(set.joinToString("\n"))
        return null
    }

    /**
     * Writes statusMessage and then lazyLoadingRequired; like the other adapters here, it needs
     * nullSafe() for a null DTO.
     */
    override fun toJson(writer: JsonWriter, ticketEmptyGroupReasonDTO: TicketEmptyGroupReasonDto?) {
        if (ticketEmptyGroupReasonDTO == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("statusMessage")
        this.statusMessageAdapter.toJson(writer, ticketEmptyGroupReasonDTO.statusMessage)
        writer.name("lazyLoadingRequired")
        this.booleanAdapter.toJson(writer, ticketEmptyGroupReasonDTO.lazyLoadingRequired)
        writer.endObject()
    }
}
