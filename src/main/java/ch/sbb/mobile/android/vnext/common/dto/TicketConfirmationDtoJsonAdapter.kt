/*
 * Converts TicketConfirmationDto to and from a JSON object with the keys tickets and ticketGroups,
 * handing each list to a Moshi adapter built for its element type. Reading gathers null and
 * missing-field messages into a set and throws them together as one JsonDataException once the
 * object is closed. A bit mask notes whether tickets appeared, so the constructor default can
 * apply when it did not. Writing emits both keys in a fixed order and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketConfirmationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketConfirmationDto>() {
    /**
     * The position of each key fixes the index selectName returns: 0 for tickets, 1 for
     * ticketGroups, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tickets",
            "ticketGroups")

    private val ticketsAdapter: JsonAdapter<List<TicketDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketDto::class.java), emptySet(),
            "tickets")

    private val ticketGroupsAdapter: JsonAdapter<List<TicketGroupInfoDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TicketGroupInfoDto::class.java), emptySet(), "ticketGroups")

    override fun toString(): String = "GeneratedJsonAdapter(TicketConfirmationDto)"

    override fun fromJson(reader: JsonReader): TicketConfirmationDto {
        var errors = emptySet<String?>()
        var tickets: List<TicketDto>? = null
        var ticketGroups: List<TicketGroupInfoDto>? = null
        // Set when ticketGroups is an explicit null, so the missing-property check after the loop
        // does not add a second message for the same field.
        var ticketGroupsNullReported = false
        // All bits start set. Reading tickets clears bit 0, which turns -1 into -2, the value the
        // return step tests.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = ticketsAdapter.fromJson(reader)
                    // A null tickets is recorded as an error, yet the mask bit below is still
                    // cleared; the throw after the loop fires before the mask is read.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("tickets", "tickets", reader).message
                    } else {
                        tickets = value
                    }
                    // tickets was present, so its default value is not used
                    _mask0 = _mask0 and 0x1.inv()
                }
                1 -> {
                    val value = ticketGroupsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("ticketGroups", "ticketGroups", reader).message
                        ticketGroupsNullReported = true
                    } else {
                        ticketGroups = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ticketGroups has no default, so a missing key is an error. For example, input
        // {"tickets":[]} adds one missing-property message here and then throws.
        if (ticketGroups == null && !ticketGroupsNullReported) {
            errors = errors + Util.missingProperty("ticketGroups", "ticketGroups", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2 means tickets was read. The !! assertions cannot fail here, because a null or missing
        // list has already thrown above.
        return if (_mask0 == -2) {
            TicketConfirmationDto(
                tickets = tickets!!,
                ticketGroups = ticketGroups!!
            )
        } else {
            // tickets was absent, so its default value applies
            TicketConfirmationDto(
                ticketGroups = ticketGroups!!
            )
        }
    }

    /**
     * Both keys are always written, so output read back by fromJson takes the -2 branch.
     */
    override fun toJson(writer: JsonWriter, value: TicketConfirmationDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("ticketGroups")
        ticketGroupsAdapter.toJson(writer, value.ticketGroups)
        writer.endObject()
    }
}
