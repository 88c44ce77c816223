/*
 * Converts a TicketInfoV4Dto to and from a JSON object through Moshi. One TicketDto list adapter
 * and one ExistingTicketDto list adapter are resolved at construction. fromJson fills the three
 * lists from their keys in any order, skips unknown keys, and collects absent or null lists into
 * one JsonDataException. toJson writes all three lists because every field is non-null.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *  Generated adapter for [TicketInfoV4Dto]
 */
class TicketInfoV4DtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TicketInfoV4Dto>() {
    /**
     * selectName returns the index of a name in this table, and the when branches in fromJson rely
     * on that numbering.
     */
    private val jsonOptions = JsonReader.Options.of(
            "tickets",
            "existingTickets",
            "existingSeasonTickets")

    private val ticketsAdapter = moshi.adapter<List<TicketDto>>(
        Types.newParameterizedType(List::class.java, TicketDto::class.java),
        emptySet(),
        "tickets")

    /**
     * The same list adapter handles both existingTickets and existingSeasonTickets, for reading
     * and writing, since both hold ExistingTicketDto elements.
     */
    private val existingTicketsAdapter = moshi.adapter<List<ExistingTicketDto>>(
        Types.newParameterizedType(List::class.java, ExistingTicketDto::class.java),
        emptySet(),
        "existingTickets")


    override fun toString(): String = "GeneratedJsonAdapter(TicketInfoV4Dto)"

    override fun fromJson(reader: JsonReader): TicketInfoV4Dto? {
        var tickets: List<TicketDto>? = null
        var existingTickets: List<ExistingTicketDto>? = null
        var existingSeasonTickets: List<ExistingTicketDto>? = null
        reader.beginObject()
        var missing = emptySet<String>()
        // A flag is set when its key held a JSON null. This keeps the after-loop checks from
        // adding a second, missing-property entry for the same field.
        var moshiMissing0: Boolean = false
        var moshiMissing1: Boolean = false
        var moshiMissing2: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // An empty array is accepted as a non-null list. Only an explicit null is
                    // recorded as a problem.
                    tickets = ticketsAdapter.fromJson(reader) ?: run {
                        moshiMissing0 = true
                        missing = JsonErrors.unexpectedNull("tickets", "tickets", reader, missing)
                        tickets
                    }
                }
                1 -> {
                    existingTickets = existingTicketsAdapter.fromJson(reader) ?: run {
                        moshiMissing1 = true
                        missing = JsonErrors.unexpectedNull("existingTickets", "existingTickets", reader, missing)
                        existingTickets
                    }
                }
                2 -> {
                    // Index 2 reuses existingTicketsAdapter; the key, not the adapter, decides
                    // which variable receives the list.
                    existingSeasonTickets = existingTicketsAdapter.fromJson(reader) ?: run {
                        moshiMissing2 = true
                        missing = JsonErrors.unexpectedNull("existingSeasonTickets", "existingSeasonTickets", reader, missing)
                        existingSeasonTickets
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before the
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"tickets":[],"existingTickets":null} flags existingTickets as an unexpected
        // null, so the checks here add only existingSeasonTickets as missing. Two entries result
        // and the method throws.
        if (!moshiMissing0 && tickets == null) {
            missing = JsonErrors.missingProperty("tickets", "tickets", reader, missing)
        }
        if (!moshiMissing1 && existingTickets == null) {
            missing = JsonErrors.missingProperty("existingTickets", "existingTickets", reader, missing)
        }
        if (!moshiMissing2 && existingSeasonTickets == null) {
            missing = JsonErrors.missingProperty("existingSeasonTickets", "existingSeasonTickets", reader, missing)
        }
        // Each !! is reached only when missing is empty, which the checks above make depend on all
        // three lists being non-null.
        return if (missing.isEmpty()) {
            TicketInfoV4Dto(
                tickets = tickets!!,
                existingTickets = existingTickets!!,
                existingSeasonTickets = existingSeasonTickets!!,)
        } else {
            throw JsonDataException(missing.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketInfoV4Dto?) {
        if (value == null) {
            // Writing a nullable TicketInfoV4Dto requires Moshi's nullSafe() wrapper around this
            // adapter.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("existingTickets")
        existingTicketsAdapter.toJson(writer, value.existingTickets)
        writer.name("existingSeasonTickets")
        existingTicketsAdapter.toJson(writer, value.existingSeasonTickets)
        writer.endObject()
    }
}
